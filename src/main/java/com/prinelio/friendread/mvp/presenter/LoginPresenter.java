package com.prinelio.friendread.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.contract.CountdownView;
import com.prinelio.friendread.contract.UserModel;
import com.prinelio.friendread.utils.AppUtils;
import com.prinelio.friendread.utils.BookIdUtils;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.prinelio.friendread.utils.PhoneNumberValidator;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter of the login screens: sends the SMS code with a 60-second resend countdown, logs in
 * with phone and SMS code, phone and password, or a QQ/WeChat profile, and keeps the session
 * through LoginCacheUtil.
 */
@ActivityScope
public class LoginPresenter extends BasePresenter<UserModel, CountdownView> {

    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public LoginPresenter(UserModel model, CountdownView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * Shows a message and returns false when the phone is empty or fails PhoneNumberValidator.
     */
    public boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ArmsUtils.snackbarText("手机号不能为空");
            return false;
        }
        if (!PhoneNumberValidator.isValid(phone)) {
            ArmsUtils.snackbarText("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * Asks the server to text a login code to the phone (LoginModel.bindAccount is app/send/send);
     * the resend countdown starts once the server has accepted.
     */
    public void sendSmsCode(String phone) {
        if (!checkPhone(phone)) {
            return;
        }
        mRootView.showLoading();
        mModel.bindAccount(phone, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.onCountdownFinished();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        mRootView.hideLoading();
                        ArmsUtils.snackbarText("短信发送成功");
                        startCountdown();
                    }
                });
    }

    /**
     * Shows 60, 59 ... 1, one a second, then ends the countdown.
     */
    private void startCountdown() {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .map(n -> 60 - n)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Long>(errorHandler) {
                    @Override
                    public void onNext(Long time) {
                        mRootView.showRemainingTime(time);
                    }

                    @Override
                    public void onComplete() {
                        if (mRootView != null) {
                            mRootView.onCountdownFinished();
                        }
                    }
                });
    }

    /**
     * Logs in with the code texted to the phone (LoginModel.updateUserInfo is v2/app/login/login-sms:
     * mobile, password, sms_code, device, operation); the server creates the account on first use.
     */
    public void loginBySms(String phone, String code) {
        if (!checkPhone(phone)) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ArmsUtils.snackbarText("验证码未填写");
            return;
        }
        submitLogin(mModel.updateUserInfo(phone, "", code, AppUtils.getDeviceUuid(), ""),
                phone, LoginCacheUtil.LoginType.CODE, null);
    }

    /**
     * Logs in with the password, sent hashed; the hash, not the plain password, is kept so that
     * TokenAuthenticator can log in again with it when the token expires.
     */
    public void loginByPassword(String phone, String password) {
        if (!checkPhone(phone)) {
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ArmsUtils.snackbarText("密码不能为空");
            return;
        }
        String passwordHash = BookIdUtils.encryptPassword(password);
        submitLogin(mModel.login(phone, passwordHash),
                phone, LoginCacheUtil.LoginType.PASSWORD, passwordHash);
    }

    /**
     * Fetches the QQ or WeChat profile through the share SDK; the listener logs in with it.
     */
    public void authorize(SHARE_MEDIA platform) {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(application).setShareConfig(config);
        UMShareAPI.get(application).getPlatformInfo(appManager.getCurrentActivity(), platform, authListener);
    }

    private final UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * Logs in through v2/app/login/third-login with the profile, keyed as AccountPresenter
         * binds it: type "1" for WeChat, "2" for QQ.
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (mRootView == null) {
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("type", platform == SHARE_MEDIA.WEIXIN ? "1" : "2");
            params.put("unique_id", data.get("unionid"));
            params.put("open_id", data.get("openid"));
            params.put("user_nick", data.get("name"));
            params.put("user_img", data.get("profile_image_url"));
            params.put("user_sex", TextUtils.equals(data.get("gender"), "男") ? "1" : "2");
            params.put("register_source", "ANDROID");
            submitLogin(mModel.loadUserInfo(params), null, LoginCacheUtil.LoginType.OTHER, null);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            if (mRootView != null) {
                mRootView.showMessage("授权失败");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    /**
     * Keeps the session (token, login type, user) once the server accepts, then closes the screen.
     */
    private void submitLogin(Observable<BaseResponse<UserInfoBean>> login, String mobile,
                             LoginCacheUtil.LoginType type, String password) {
        mRootView.showLoading();
        login.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfoBean>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<UserInfoBean> response) {
                        mRootView.hideLoading();
                        LoginCacheUtil.saveLoginInfo(response.data, mobile, type, password);
                        mRootView.killMyself();
                    }
                });
    }
}
