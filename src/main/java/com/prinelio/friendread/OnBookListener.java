/*
 * Callbacks for the home page book recommendation area: content updates, clicks on its entries,
 * opening a recommended book and stack changes.
 */
package com.prinelio.friendread;

import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.BookStackBean;

public interface OnBookListener {
    /**
     * 主页图书推荐区更新
     */
    void onBookUpdate(BookInfoBean dataBean, BookStackBean stackBean);

    /**
     * 主页图书推荐区推荐项点击
     */
    void onItemClick(BookItem item);

    /**
     * 推荐图书打开
     */
    void onBookOpen(BookInfoBean dataBean, BookStackBean mStackBean);

    /**
     * Gets only the stack bean, with no book info, unlike the update and open callbacks.
     */
    void onStackChange(BookStackBean mStackBean);

    enum BookItem {
        /**
         * 分类，排行，以及完本
         */
        CLASSITY, SERIAL, RANKINGLIST, FINISH, FREE_CLASSITY, FREE_RANKINGLIST
    }
}
