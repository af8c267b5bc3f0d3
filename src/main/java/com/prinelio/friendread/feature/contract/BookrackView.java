/*
 * View side of the bookshelf contract: callers push an ad, recommendations, the whole saved-book
 * list or a single saved book, and call finishRefresh() to end a refresh.
 */
package com.prinelio.friendread.feature.contract;

import com.jess.arms.mvp.IView;
import com.prinelio.friendread.ad.AppAdBean;
import com.prinelio.friendread.bean.CollBookBean;

import java.util.List;

/**
 * View contract for the bookshelf, covering ads, recommendations and saved books.
 */
public interface BookrackView extends IView {

    void showAd(AppAdBean bean);

    /**
     * The list is a raw type, so its elements are not checked at compile time.
     */
    void showRecommendList(List beans);

    void showCollBooks(List<CollBookBean> beans);

    void showCollBook(CollBookBean bean);

    void finishRefresh();

}
