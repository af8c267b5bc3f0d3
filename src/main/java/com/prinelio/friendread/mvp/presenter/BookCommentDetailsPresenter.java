/*
 * Serves a single book comment screen through the comment model. It loads a page of replies along
 * with the comment itself, votes on the comment and posts replies. Each request runs on the io
 * scheduler, delivers on the main thread and is bound to the view's lifecycle. Failures go to the
 * RxErrorHandler.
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
import com.prinelio.friendread.bean.response.CommentDetailsResponse;
import com.prinelio.friendread.contract.BookCommentView;
import com.prinelio.friendread.contract.CommentModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class BookCommentDetailsPresenter extends BasePresenter<CommentModel, BookCommentView> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public BookCommentDetailsPresenter(CommentModel model, BookCommentView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    public void voteComment(String bookId, String commentId) {
        // The vote goes through the model's submitComment. The empty onNext gives the view no
        // feedback on success; a failure reaches only the error handler.
        mModel.submitComment(bookId, commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {

                    }
                });
    }

    public void loadCommentDetails(BookCommentBean commentBean, int pageIndex, int pageSize) {
        // The model takes pageSize before pageIndex, the reverse of this method's parameters. For
        // example, page 2 of 20 is sent as (…, 20, 2).
        mModel.loadComments(commentBean.getBook_id(), commentBean.getId(), pageSize, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CommentDetailsResponse>(mErrorHandler) {
                    @Override
                    public void onNext(CommentDetailsResponse response) {
                        // Replies are shown before the parent comment, both from the same
                        // response.
                        mRootView.showComments(response.getReplyInfo());
                        mRootView.showComment(response.getCommentInfo());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mRootView.onLoadFinished();
                    }
                });
    }

    public void replyToComment(String content, BookCommentBean bookCommentBean, String toUserId) {
        // An empty or null content, or a null comment bean, returns without a request and without
        // showing the spinner.
        if (!TextUtils.isEmpty(content) &&
                null != bookCommentBean) {
            mRootView.showLoading();
            mModel.submitReply(content, bookCommentBean.getBook_id(), bookCommentBean.getId(), toUserId)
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
                            // A successful reply hides the spinner and asks the view to refresh,
                            // so the new reply can appear. On error only the spinner is hidden.
                            mRootView.onRefreshFinished();
                        }
                    });
        }
    }
}
