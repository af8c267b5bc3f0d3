/*
 * Backs a search screen. It covers keyword search with paging and an opening page built from two
 * independent requests: recommendation data and hot books. It can also clear the search history
 * and submit a request for a book that was not found. Every request runs on the io scheduler,
 * reports on the main thread, and is bound to the view's lifecycle. Each failure path is mapped to
 * its own view state, such as an empty result, a hot-books error or a reopened request dialog.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Activity;
import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.response.SearchRespose;
import com.prinelio.friendread.contract.SearchModel;
import com.prinelio.friendread.contract.SearchView;
import com.prinelio.friendread.utils.LoginCacheUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class BookSearchPresenter extends BasePresenter<SearchModel, SearchView> {
    /**
     * Handed to every ErrorHandleSubscriber; set to null in onDestroy.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public BookSearchPresenter(SearchModel model, SearchView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * The callback captures keyword, so the view receives the term that produced this list even if
     * the user has typed another one since. A failed search is reported and then shown as an empty
     * result.
     */
    public void searchBooks(String gender, String keyword, int page, int limit) {
        mModel.searchBooks(gender, keyword, page, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<BookInfoBean>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showEmptyResult();
                    }

                    @Override
                    public void onNext(List<BookInfoBean> books) {
                        mRootView.showBooks(books, keyword);
                    }
                });
    }

    /**
     * Both requests are subscribed at once and neither waits for the other. A failure of the
     * recommendation data ends the refresh through finishRefresh, while a failure of hot books
     * shows its own error. This means either part of the page can fill in while the other fails.
     */
    public void loadSearchPage() {
        mModel.loadSearchRecommend()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SearchRespose>(mErrorHandler) {
                    @Override
                    public void onNext(SearchRespose categories) {
                        mRootView.showSearchResult(categories);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.finishRefresh();
                    }
                });

        mModel.loadHotBooks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<BookInfoBean>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showHotBooksError();
                    }

                    @Override
                    public void onNext(List<BookInfoBean> list) {
                        mRootView.showHotBooks(list);
                    }
                });
    }

    /**
     * Sends the clear-history request. Only the success callback reaches the view; a failure goes
     * to the error handler alone.
     */
    public void clearSearchHistory() {
        mModel.clearSearchHistory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse request) {
                        mRootView.showNetworkError();
                    }
                });
    }

    public void checkLogin(Activity activity) {
        if (LoginCacheUtil.isAdStatusOn()) {
            return;
        }
    }

    /**
     * Sends the keyword, author name and limit through saveSearchKeyword. On failure it reopens
     * the request dialog with the same keyword and author, so the user does not retype them. On
     * success it shows a confirmation message.
     */
    public void submitBookRequest(String keyword, String authorName, int limit) {
        mModel.saveSearchKeyword(keyword, authorName, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showBookRequestDialog(keyword, authorName);
                    }

                    @Override
                    public void onNext(BaseResponse request) {
                        mRootView.showMessage("提交成功，书籍上架后会通知您！");
                    }
                });
    }
}
