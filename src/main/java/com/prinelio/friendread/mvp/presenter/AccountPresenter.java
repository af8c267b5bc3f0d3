/*
 * Drives account binding and unbinding for the view. authorize asks the social SDK for a
 * platform's user info. mAuthListener turns the returned map into a login form through
 * prepareThirdPartyLogin, and submitThirdPartyLogin posts that form through the model's
 * submitForm. unbindAccount sends the type through loadByKey instead. Both network calls subscribe
 * on the io scheduler, deliver on the main thread and are tied to the view's lifecycle. Both hide
 * the loading indicator on success and on error, before the global error handler sees the failure.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.contract.MessageView;
import com.prinelio.friendread.contract.SubmitModel;
import com.prinelio.friendread.utils.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Handles unbinding an account and third-party login through the social SDK, reporting
 * results to the view.
 */
@ActivityScope
public class AccountPresenter extends BasePresenter<SubmitModel, MessageView> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public AccountPresenter(SubmitModel model, MessageView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the injected references with the presenter. authorize dereferences both
        // mApplication and mAppManager, so it must not be called after this point.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * Does nothing once the view is gone; on success the view receives the type that was unbound.
     */
    public void unbindAccount(final String type) {
        // Returns before showing the spinner, so a request is never started for a view that is
        // already gone.
        if (mRootView == null) {
            return;
        }

        mRootView.showLoading();

        // bindToLifecycle ties the request to the view's lifecycle. Results are observed on the
        // main thread because every callback touches the view.
        mModel.loadByKey(type)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onError(Throwable throwable) {
                        mRootView.hideLoading();
                        // The loading indicator is hidden first, then the failure is passed to the
                        // RxErrorHandler through super.
                        super.onError(throwable);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        mRootView.hideLoading();
                        mRootView.onAccountUnbound(type);
                    }
                });
    }

    /**
     * The SDK calls back into this listener after getPlatformInfo. Only onComplete acts; start,
     * error and cancel do nothing, so a failed or cancelled authorization leaves the view
     * unchanged.
     */
    UMAuthListener mAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // only the keys are logged, the values hold the platform's tokens
            LogUtils.debugInfo("share", data.keySet().toString());
            // Reads the profile fields by the SDK's map keys. A key that is absent yields null,
            // and that null is carried into the form unchanged.
            String unionId = data.get("unionid");
            String userId = data.get("openid");
            String userImg = data.get("profile_image_url");
            String userNick = data.get("name");
            String userSex = data.get("gender");
            // WEIXIN maps to type "1" and every other platform to "2". This type string is both
            // sent in the form and echoed back to the view on success.
            String type = platform == SHARE_MEDIA.WEIXIN ? "1" : "2";
            prepareThirdPartyLogin(type, unionId, userId, userImg, userNick, userSex);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };

    public void authorize(SHARE_MEDIA platform) {
        UMShareConfig config = new UMShareConfig();
        // Requires authorization whenever user info is fetched. The config is installed before
        // getPlatformInfo so that the call uses it.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(mApplication).setShareConfig(config);
        // The current foreground activity hosts the SDK's authorization flow, and the result
        // arrives in mAuthListener.onComplete.
        UMShareAPI.get(mApplication).getPlatformInfo(
                mAppManager.getCurrentActivity(), platform, mAuthListener);
    }

    /**
     * On success the view is told through onAccountBound with the login type as its argument.
     */
    private void submitThirdPartyLogin(final String type, Map<String, String> params) {
        if (mRootView == null) {
            return;
        }
        mRootView.showLoading();

        mModel.submitForm(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onError(Throwable throwable) {
                        mRootView.hideLoading();
                        super.onError(throwable);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        mRootView.hideLoading();
                        mRootView.onAccountBound(type);
                    }
                });
    }

    /**
     * Builds the login form; the view check only guards the spinner, and submitThirdPartyLogin
     * checks for a live view itself.
     */
    private void prepareThirdPartyLogin(final String type, String unionId,
                                String userId, String userImg, String userNick, String userSex) {
        if (mRootView != null) {
            mRootView.showLoading();
        }

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("type", type);
        paramsMap.put("unique_id", unionId);
        paramsMap.put("open_id", userId);
        paramsMap.put("user_nick", userNick);
        paramsMap.put("user_img", userImg);
        // The gender value becomes "1" only when it equals "男" exactly. Any other value, including
        // null, becomes "2".
        paramsMap.put("user_sex", TextUtils.equals(userSex, "男") ? "1" : "2");
        paramsMap.put("device", AppUtils.getDeviceUuid());
        // Fixed fields: the registration source is always "ANDROID" and the source id is always
        // "0". The device field comes from AppUtils.getDeviceUuid.
        paramsMap.put("register_source", "ANDROID");
        paramsMap.put("source_id", "0");
        submitThirdPartyLogin(type, paramsMap);
    }
}
