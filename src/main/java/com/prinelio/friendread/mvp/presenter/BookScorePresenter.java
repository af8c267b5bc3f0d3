/*
 * Validates a written review and a star score, then submits them and closes the screen on success.
 * Both checks run locally before any request is sent. The request runs on the io scheduler,
 * reports on the main thread, and is bound to the view's lifecycle.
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
import com.prinelio.friendread.contract.PlaceholderView;
import com.prinelio.friendread.contract.ScoreModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class BookScorePresenter extends BasePresenter<ScoreModel, PlaceholderView> {

    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public BookScorePresenter(ScoreModel model, PlaceholderView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * The content is checked before the score, so an empty review with no score shows only the
     * content message. A score of zero or below means nothing was chosen. The score is doubled
     * before sending, so 3.5 is sent as 7.0.
     */
    public void submitScore(String bookId, String content, float score) {
        if (TextUtils.isEmpty(content)) {
            mRootView.showMessage("评论内容不能为空！");
            return;
        }
        if (score <= 0) {
            mRootView.showMessage("先给个评分吧！");
            return;
        }
        mRootView.showLoading();
        mModel.submitScore(bookId, content, 2 * score)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    // Success hides loading and finishes the view through killMyself. Failure only
                    // hides loading, so the view stays open with the user's input and the user can
                    // retry.
                    @Override
                    public void onNext(BaseResponse request) {
                        mRootView.hideLoading();
                        mRootView.killMyself();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.hideLoading();
                    }
                });
    }

}
