/*
 * Declares view callbacks for a book detail screen. They deliver the details, the comic limit, the
 * chapter list, related books and an ad view, plus start, end, refresh-finished and ad-loaded
 * signals.
 */
package com.prinelio.friendread.contract;

import android.view.View;

import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.ComicLimitBean;
import com.prinelio.friendread.bean.response.BookDetailsResponse;

import java.util.List;

public interface BookDetailView extends IView {

    void showBookDetails(BookDetailsResponse details);

    void showComicLimit(ComicLimitBean limit);

    void showChapters(List<BookChapterBean> chapters);

    void showRelatedBooks(List<BookInfoBean> books);

    void onRefreshFinished();

    /**
     * Receives an already-built Android View for the ad, which the implementation places in its
     * own layout.
     */
    void showADView(View adView);

    void onAdLoaded();

    void onDetailStart();

    void onDetailEnd();

}
