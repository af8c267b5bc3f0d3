/*
 * Backs the book details screen with several independent requests to BookModel. loadBookDetails
 * also starts loadRelatedBooks, and loadChapters adds loadComicLimit when the type is 2.
 * addToShelf, rateBook and submitComment post user actions. showDetailAd shows an ad only when the
 * cached ad flag is on and a view exists. Every request subscribes on io, delivers on the main
 * thread and is bound to the view's lifecycle.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.ad.APPAdType;
import com.prinelio.friendread.ad.AdManager;
import com.prinelio.friendread.ad.AdsPotListener;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.bean.BookCommentBean;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.ComicLimitBean;
import com.prinelio.friendread.bean.EventBusTags;
import com.prinelio.friendread.bean.response.BookDetailsResponse;
import com.prinelio.friendread.contract.BookDetailView;
import com.prinelio.friendread.contract.BookModel;
import com.prinelio.friendread.utils.AppUtils;
import com.prinelio.friendread.utils.LoginCacheUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

/**
 * 小说详情
 */
@ActivityScope
public class BookInfoPresenter extends BasePresenter<BookModel, BookDetailView> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public BookInfoPresenter(BookModel model, BookDetailView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * Related books come from the model's loadBookInfo. onError is overridden without calling
     * super, so a failure here is dropped silently and never reaches the RxErrorHandler.
     */
    private void loadRelatedBooks(String bookId) {
        mModel.loadBookInfo(bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<BookInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<BookInfoBean> bookInfoBeans) {
                        mRootView.showRelatedBooks(bookInfoBeans);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    public void loadBookDetails(String bookId, String ip) {
        mModel.loadBookDetails(bookId, ip)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BookDetailsResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BookDetailsResponse bookInfoBean) {
                        mRootView.showBookDetails(bookInfoBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The error handler reports the failure first, then the view is told the
                        // detail load ended.
                        mRootView.onDetailEnd();
                    }
                });

        // The related-books request starts right after the details request is subscribed. It does
        // not wait for the details, so the two can arrive in either order.
        loadRelatedBooks(bookId);
    }

    /**
     * The finished argument is passed to the model as given. Its only caller, loadChapters, passes
     * the chapter type, which is always 2 on that path.
     */
    private void loadComicLimit(String bookId, int finished) {
        mModel.loadComicLimit(bookId, finished)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ComicLimitBean>(mErrorHandler) {
                    @Override
                    public void onNext(ComicLimitBean limitBean) {
                        mRootView.showComicLimit(limitBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public void addToShelf(String bookId, String isFinish, String status, String payType) {
        // Status is forced to "0" only when both isFinish and status are "1". For example, ("1",
        // "1") sends "0", ("1", "2") sends "2" and ("0", "1") sends "1".
        status = TextUtils.equals(isFinish, "1") && TextUtils.equals(
                status, "1") ? "0" : status;
        mModel.submitBookOrder(bookId, AppUtils.getDeviceUuid(), isFinish, status, payType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // The CollBookEvent goes out on the default EventBus before the view is
                        // notified, so any other subscriber learns of the shelf addition.
                        EventBus.getDefault().post(new EventBusTags.CollBookEvent());
                        // On success the view's onAdLoaded is called, and a snackbar confirms that
                        // the book was added.
                        mRootView.onAdLoaded();
                        ArmsUtils.snackbarText("添加成功！");
                    }
                });
    }

    private void loadDetailAd(Activity activity) {
        // The listener checks mRootView on each callback because the ad can load or close after
        // the presenter has been destroyed. Closing the ad calls onDetailStart.
        AdManager adManager = new AdManager(activity, APPAdType.DETAIL, new AdsPotListener() {
            @Override
            public void onAdLoad(View view) {
                if (mRootView != null) {
                    mRootView.showADView(view);
                }
            }

            @Override
            public void adError() {

            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onClose() {
                if (mRootView != null) {
                    mRootView.onDetailStart();
                }
            }
        });
        // The view is passed to the ad manager once the listener is in place.
        adManager.getAppAd(mRootView);
    }

    public void rateBook(String bookId, String score) {
        // The score is sent through the model's addBookmark. The result is ignored, and errors go
        // only to the error handler.
        mModel.addBookmark(bookId, score)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {

                    }
                });
    }

    public void submitComment(String content, BookCommentBean bookCommentBean) {
        if (!TextUtils.isEmpty(content) &&
                null != bookCommentBean) {
            mRootView.showLoading();
            // The comment bean's book id, comment id and the commenter's nickname go with the
            // content. An empty content or a null bean sends nothing.
            mModel.submitBookRating(content, bookCommentBean.getBook_id(),
                    bookCommentBean.getId(), bookCommentBean.getUserNick())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            mRootView.hideLoading();
                        }

                        @Override
                        public void onNext(BaseResponse response) {
                            mRootView.hideLoading();
                            mRootView.onRefreshFinished();
                        }
                    });
        }
    }

    public void loadChapters(String bookId, int type) {
        mModel.loadChapters(bookId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<BookChapterBean>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onDetailEnd();
                    }

                    @Override
                    public void onNext(List<BookChapterBean> chapterBeans) {
                        mRootView.showChapters(chapterBeans);
                    }
                });

        // Only type 2 also loads the comic limit. That request runs alongside the chapter list and
        // reports separately through showComicLimit.
        if (2 == type) {
            loadComicLimit(bookId, type);
        }
    }

    public void showDetailAd(Activity activity) {
        // The cached ad flag is checked before the view. When ads are off, the method returns
        // without checking anything else.
        if (!LoginCacheUtil.isAdStatusOn()) {
            return;
        }

        if (mRootView == null) return;
        loadDetailAd(activity);
    }
}
