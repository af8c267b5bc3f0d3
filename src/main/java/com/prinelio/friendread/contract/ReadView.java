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
     * Takes the current page and the chapter total, so the view can show reading progress.
     */
    void updatePageProgress(int page, int chapterTotal);

    void onReadFinished();

    void showChapterLoading();

    boolean isAdShowing();

}
