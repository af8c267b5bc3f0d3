/*
 * View contract that shows reading records or an empty state and dismisses a loading indicator.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.BookRecordBean;

import java.util.List;

public interface ReadRecordView extends IView {

    void showReadRecords(List<BookRecordBean> beans);

    void showEmptyRecords();

    void dismissLoading();

}
