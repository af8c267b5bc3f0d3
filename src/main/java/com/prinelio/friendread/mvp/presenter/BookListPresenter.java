/*
 * Loads pages of books for the list view in two ways: by the genre's category id, or by a
 * recommend id sent as a parameter map. Both requests run on the io scheduler, deliver on the main
 * thread and are bound to the view's lifecycle. Success sends the books to showBooks, and failure
 * reports to the RxErrorHandler before calling onLoadFinished.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Activity;
import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.GenreBean;
import com.prinelio.friendread.contract.BookListView;
import com.prinelio.friendread.contract.BookSearchModel2;
import com.prinelio.friendread.utils.LoginCacheUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class BookListPresenter extends BasePresenter<BookSearchModel2, BookListView> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public BookListPresenter(BookSearchModel2 model, BookListView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    public void loadBooksByGenre(GenreBean genreBean, int pageIndex, int pageSize) {
        // The genre's category id is sent with pageIndex and pageSize in that order. A null
        // genreBean would fail here, before any request is made.
        mModel.searchBooks(genreBean.getCategory_id(), pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<BookInfoBean>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // onLoadFinished is called only on error. On success the view gets only
                        // showBooks, so it must end its own loading state there.
                        mRootView.onLoadFinished();
                    }

                    @Override
                    public void onNext(List<BookInfoBean> bookInfoBeans) {
                        mRootView.showBooks(bookInfoBeans);
                    }
                });
    }

    public void loadBooksByParams(String recommendId, int pageIndex, int pageSize) {
        // The filter request takes its parameters by the keys "pageIndex", "pageSize" and
        // "recommend_id". The page numbers stay boxed as integers rather than strings.
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("recommend_id", recommendId);
        mModel.searchBooksByFilter(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<BookInfoBean>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mRootView.onLoadFinished();
                    }

                    @Override
                    public void onNext(List<BookInfoBean> bookInfoBeans) {
                        mRootView.showBooks(bookInfoBeans);
                    }
                });
    }

    public void loadAds(Activity activity) {
        if (!LoginCacheUtil.isAdStatusOn()) {
            return;
        }
    }
}
