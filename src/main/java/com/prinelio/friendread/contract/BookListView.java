/*
 * Declares view callbacks that show a list of books and signal that loading finished.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.BookInfoBean;

import java.util.List;

/**
 * 描述:书籍列表界面
 */

public interface BookListView extends IView {

    void showBooks(List<BookInfoBean> books);

    void onLoadFinished();

}
