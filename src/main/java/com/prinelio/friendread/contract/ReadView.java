package com.prinelio.friendread.contract;

import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.mvp.IView;
import com.prinelio.friendread.ad.APPAdType;
import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.bean.BookChapterContentBean;
import com.prinelio.friendread.bean.BookInfoBean;

import java.util.List;

/**
 * View contract for the reader; the presenter drives chapter display, reading settings, ads and
 * progress through it.
 */
public interface ReadView extends IView {

    void showAd(APPAdType bean);

    /**
     * The progress value tells the view where to place the reader inside the given chapter.
     */
    void showChapter(BookChapterBean chapterBean, int progress);

    void showBookInfo(BookInfoBean bean);

    void setNightMode(boolean nightMode);

    void setTextSize(int size);

    void setFullScreen(boolean fullScreen);

    void showChapterList(List<BookChapterBean> beans);

    void setCurrentChapter(int chapter);

    void showChapterContents(List<BookChapterContentBean> beans);

    void attachAdView(View view, APPAdType adBean);

    /**
     * Gives the presenter a container to attach views such as ads into.
     */
    ViewGroup getViewGroup();

    /**
     * Moves the reader to a page (from 0) of a chapter (by its number).
     */
    void updatePageProgress(int chapter, int page);

    void onReadFinished();

    void showChapterLoading();

    boolean isAdShowing();

    /** Whether the user, as the server last reported, is a VIP (ad-free member). */
    boolean isAdFree();

    /** The page (from 0) of the current chapter that is shown now. */
    void setCurrentPage(int page);

    void showFullScreenAd();

}
