/*
 * Manages a bookshelf fragment. It loads the shelf from the server and falls back to the local
 * database, deletes one or many books both locally and on the server, pins a book with a
 * timestamp, and reports a page-view event. The DBManger singleton is the local store these
 * methods share. Deletions always remove the local row first and only then contact the server, and
 * books whose type is "0" are removed only locally. When the ad flag is on, loading the shelf also
 * requests banner content.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.ad.APPAdType;
import com.prinelio.friendread.ad.AppAdBean;
import com.prinelio.friendread.analytics.StatsReporter;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.CollBookBean;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.feature.contract.BookrackModel;
import com.prinelio.friendread.feature.contract.BookrackView;
import com.prinelio.friendread.utils.LoginCacheUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class BookrackPresenter extends BasePresenter<BookrackModel, BookrackView> {

    /**
     * Given to each ErrorHandleSubscriber; set to null in onDestroy.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public BookrackPresenter(BookrackModel model, BookrackView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * Clears the ad slot by passing null through showBannerAd to the view's showAd.
     */
    private void hideBannerAd() {
        showBannerAd(null);
    }

    /**
     * Requests books for the category named by the BANNER ad type and shows them as the recommend
     * list. Errors are only printed and not passed to the error handler, so a failure leaves the
     * view unchanged.
     */
    private void loadBannerAds() {
        mModel.loadBooksByCategory(APPAdType.BANNER.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<BookInfoBean>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                    }

                    @Override
                    public void onNext(List<BookInfoBean> books) {
                        mRootView.showRecommendList(books);
                    }
                });
    }

    /**
     * Reads the shelf synchronously from the local database on the calling thread. When the list
     * is null or empty, the method ends the refresh and loading without calling showCollBooks, so
     * the view's current list is not replaced.
     */
    public void loadLocalBooks() {
        mRootView.showLoading();
        List<CollBookBean> collBookBeanList = DBManger.getInstance().getCollBooks();
        if (collBookBeanList == null || collBookBeanList.isEmpty()) {
            mRootView.finishRefresh();
            mRootView.hideLoading();
            return;
        }
        mRootView.hideLoading();
        mRootView.showCollBooks(collBookBeanList);
    }

    /**
     * The server list comes first, and any failure falls back to loadLocalBooks after the error is
     * reported. The ad block below runs right after subscribing, not after the shelf result
     * arrives.
     */
    public void loadBookshelf() {
        mModel.loadCollBooks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<CollBookBean>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        loadLocalBooks();
                    }

                    @Override
                    public void onNext(List<CollBookBean> collBooks) {
                        mRootView.showCollBooks(collBooks);
                    }
                });

        if (LoginCacheUtil.isAdStatusOn()) {
            loadBannerAds();
            hideBannerAd();
        }
    }

    /**
     * Uses the same event name as BoutiquePresenter.trackBookCityView; only the page value tells
     * the two apart.
     */
    public void trackBookrackView() {
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("page", "书架");
        StatsReporter.getInstance().reportEvent("search _entrance", eventMap);
    }

    private void showBannerAd(AppAdBean book) {
        mRootView.showAd(book);
    }

    /**
     * Stores the current time in milliseconds as a string, so the book pinned most recently
     * carries the largest value. The change is saved only to the local database, with no server
     * call.
     */
    public void setBookTop(CollBookBean book) {
        book.setIs_top(System.currentTimeMillis() + "");
        DBManger.getInstance().saveCollBook(book);
    }

    /**
     * The local row is deleted before the server call, so it stays gone even if the request fails.
     * A type "0" book never reaches the server and is passed straight to showCollBook. For other
     * books, showCollBook runs only after the server succeeds.
     */
    public void deleteBook(CollBookBean book) {
        DBManger.getInstance().deleteCollBook(book.getBook_id());
        if (TextUtils.equals("0", book.getType())) {
            mRootView.showCollBook(book);
            return;
        }
        mModel.deleteBook(book.getBook_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mRootView.showCollBook(book);
                    }
                });
    }

    /**
     * For selected ids a, b and c where b has type "0", all three local rows are deleted and the
     * request gets "a,c": the loop builds "a,c," and the trailing comma is removed. If every
     * selected book has type "0", no request is sent and the view is refreshed at once with
     * showCollBook(null).
     */
    public void deleteBooks(HashMap<String, CollBookBean> map) {
        mRootView.showLoading();
        StringBuilder bookStr = new StringBuilder();
        for (CollBookBean bean : map.values()) {
            DBManger.getInstance().deleteCollBook(bean.getBook_id());
            if (TextUtils.equals("0", bean.getType())) {
                continue;
            }
            bookStr.append(bean.getBook_id()).append(",");
        }
        if (bookStr.length() > 0) {
            bookStr.delete(bookStr.length() - 1, bookStr.length());
            mModel.deleteBook(bookStr.toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                        @Override
                        public void onError(Throwable e) {
                            // On failure, loading is hidden before the error is reported. On
                            // success, only showCollBook(null) is called.
                            mRootView.hideLoading();
                            super.onError(e);
                        }

                        @Override
                        public void onNext(BaseResponse response) {
                            mRootView.showCollBook(null);
                        }
                    });
        } else {
            mRootView.showCollBook(null);
        }
    }
}
