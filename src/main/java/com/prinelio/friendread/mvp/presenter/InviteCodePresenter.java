/*
 * Sends an invite code through TextModel and shows the text the request returns. It then posts a
 * UserInfoEvent on the default EventBus to notify its subscribers.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.bean.EventBusTags;
import com.prinelio.friendread.contract.ErrorMessageView;
import com.prinelio.friendread.contract.TextModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

/***
 *
 * 邀请码提交
 *
 */

@ActivityScope
public class InviteCodePresenter extends BasePresenter<TextModel, ErrorMessageView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public InviteCodePresenter(TextModel model, ErrorMessageView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * An empty or null code stops with a message and makes no request. Otherwise the code goes to
     * loadTextContent, and on success the returned string is shown through showErrorMessage before
     * the event is posted. A failure goes to errorHandler alone and posts nothing.
     */
    public void submitInviteCode(String code) {
        if (TextUtils.isEmpty(code)) {
            mRootView.showMessage("邀请码不能为空");
            return;
        }
        mModel.loadTextContent(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(String content) {
                        mRootView.showErrorMessage(content);
                        EventBus.getDefault().post(new EventBusTags.UserInfoEvent());
                    }
                });
    }

}
