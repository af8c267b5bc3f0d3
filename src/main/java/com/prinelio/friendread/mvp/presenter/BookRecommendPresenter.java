/*
 * Drives a book-recommendation screen: it fetches recommended books for a gender and turns a
 * book's push flag on or off. Each request runs on the io scheduler, reports back on the main
 * thread, and is bound to the view's lifecycle so its callbacks stop with the view. setBookPush
 * reads the local collection record through getPushState, and when turning push on for a book with
 * no local record it hands off to addToShelf instead of sending the update request. After a
 * successful enable, checkNotificationPermission asks the view to prompt when system notifications
 * are off.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.CollBookBean;
import com.prinelio.friendread.bean.EventBusTags;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.contract.BookShelfModel;
import com.prinelio.friendread.contract.BookShelfView;
import com.prinelio.friendread.utils.AppUtils;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.prinelio.friendread.utils.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

@ActivityScope
public class BookRecommendPresenter extends BasePresenter<BookShelfModel, BookShelfView> {

    /**
     * Passed to every ErrorHandleSubscriber below, which reports an error through it when
     * super.onError is called; cleared in onDestroy together with mApplication.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public BookRecommendPresenter(BookShelfModel model, BookShelfView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mApplication = null;
    }

    /**
     * Sends the model's removeFromShelf request with the book id and the cached user id, passing
     * null for the last two arguments. On success it posts a CollBookEvent on the default EventBus
     * so other subscribers can react to the shelf change, then runs the notification check. On
     * failure it hides loading and calls onShelfEnd.
     */
    private void addToShelf(final String bookId) {
        mModel.removeFromShelf(bookId, LoginCacheUtil.getUserId(),null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.onShelfEnd();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        mRootView.hideLoading();
                        EventBus.getDefault().post(new EventBusTags.CollBookEvent());
                        checkNotificationPermission();
                    }
                });
    }

    /**
     * On failure the only reaction is the view's onShelfRefresh. super.onError is not called, so
     * the error handler does not report this error.
     */
    private void loadRecommendBooks(String gender) {
        mModel.loadBookShelf(gender)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<BookInfoBean>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.onShelfRefresh();
                    }

                    @Override
                    public void onNext(List<BookInfoBean> list) {
                        mRootView.showShelfBooks(list);
                    }
                });
    }

    /**
     * Returns -1 when the book has no local record, 0 when its push flag is null, and otherwise
     * the flag parsed as an int, so "1" gives 1 and "0" gives 0. A non-numeric flag makes parseInt
     * throw NumberFormatException.
     */
    public int getPushState(String bookId) {
        CollBookBean collBookBean =  DBManger.getInstance().loadCollBookBean(bookId);
        if (collBookBean == null) {
            return -1;
        }
        return  collBookBean.getIs_push() == null ? 0 : Integer.parseInt(collBookBean.getIs_push());
    }

    public void fetchRecommendBooks(String gender) {
        loadRecommendBooks(gender);
    }

    /**
     * Loading is shown before the branch, so whichever path runs must hide it in its own
     * callbacks. Only an enable request takes the hand-off path; turning push off for a book with
     * no local record still sends updateBookShelf.
     */
    public void setBookPush(final String bookId, final boolean on) {
        mRootView.showLoading();
        // A book missing from the local shelf is added instead of updated
        if (on && getPushState(bookId) < 0) {
            addToShelf(bookId);
            return;
        }
        mModel.updateBookShelf(bookId, on)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.onShelfEnd();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        mRootView.hideLoading();
                        // The local flag is written only after the server confirms, as "1" or "0",
                        // which keeps later getPushState calls in step with the server. If the
                        // record is gone by now, nothing is saved.
                        CollBookBean collBookBean =  DBManger.getInstance().loadCollBookBean(bookId);
                        if (collBookBean != null) {
                            collBookBean.setIs_push(on ? "1" :"0");
                            DBManger.getInstance().saveCollBook(collBookBean);
                        }
                        if (on) {
                            checkNotificationPermission();
                        }
                    }
                });
    }

    /**
     * Uses mApplication, which onDestroy sets to null, so this check depends on the presenter not
     * yet being destroyed.
     */
    public void checkNotificationPermission() {
        if (!NetworkUtil.isNotificationEnabled(mApplication)) {
            mRootView.onShelfStart();
        }
    }
}
