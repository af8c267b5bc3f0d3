/*
 * Declares view callbacks that show a page of withdraw records and signal that loading finished.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.WithdrawRecordBean;

import java.util.List;

public interface WithdrawRecordView extends IView {

    void showWithdrawRecords(List<WithdrawRecordBean> list);

    void onLoadFinished();

}
