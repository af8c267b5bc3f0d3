/*
 * Backs a book's comment list: it loads comments page by page, sends a per-comment request, and
 * posts replies to an existing comment. Each call runs its request on the io scheduler, delivers
 * results on the main thread, and binds the subscription to the view's lifecycle. Only
 * replyToComment shows a loading indicator, and it hides that indicator in both its success and
 * error callbacks.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookCommentBean;
import com.prinelio.friendread.contract.BookCommentListView;
import com.prinelio.friendread.contract.BookCommentModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class BookReviewsPresenter extends BasePresenter<BookCommentModel, BookCommentListView> {

    /**
     * Given to each ErrorHandleSubscriber so that super.onError reports failures; set to null in
     * onDestroy.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public BookReviewsPresenter(BookCommentModel model, BookCommentListView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * start and limit are passed unchanged to the model. On failure the error is reported first,
     * then onLoadFinished lets the view end its loading state even though no list arrived.
     */
    public void loadComments(String bookId, int start, int limit) {
        mModel.loadComments(bookId, start, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<BookCommentBean>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onLoadFinished();
                    }

                    @Override
                    public void onNext(List<BookCommentBean> response) {
                        mRootView.showComments(response);
                    }
                });
    }

    /**
     * Calls the model's submitComment with the book and comment ids. The success callback is
     * empty, so the view is not updated. A failure goes only to the error handler through the
     * default onError.
     */
    public void likeComment(String bookId, String commentId) {
        mModel.submitComment(bookId, commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse request) {
                    }
                });
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty. A blank reply or a missing original
     * comment returns silently, before any loading is shown. The reply carries the original
     * comment's book id, its id and its user nick.
     */
    public void replyToComment(String replyContent, BookCommentBean oriBean) {
        if (TextUtils.isEmpty(replyContent) || oriBean == null) {
            return;
        }
        mRootView.showLoading();
        mModel.submitCommentReply(replyContent, oriBean.getBook_id(), oriBean.getId(), oriBean.getUserNick())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse request) {
                        // A successful reply hides loading and then calls onRefreshFinished on the
                        // view.
                        mRootView.hideLoading();
                        mRootView.onRefreshFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.hideLoading();
                    }
                });
    }
}
