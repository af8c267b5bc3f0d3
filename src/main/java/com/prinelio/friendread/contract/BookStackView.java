/*
 * View contract that renders one category or all of them, a page of category books, and an empty
 * state.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.BookStackBean;

import java.util.List;

public interface BookStackView extends IView {

    void showStack(BookStackBean bean);

    void showStacks(List<BookStackBean> beans);

    void showStackBooks(List<BookInfoBean> beans);

    /**
     * Ends the view's refresh state.
     */
    void finishRefresh();

    void showStackEmpty();

}
