/*
 * Drives phone registration. The phone number is checked, an SMS or voice code is requested, and a
 * 60-second countdown starts once the request succeeds. Registration then checks the code and
 * password and submits the encrypted password. A failed check shows a snackbar and returns before
 * any loading indicator or request. Network calls run on the IO scheduler, deliver on the main
 * thread and are bound to the view's lifecycle; the countdown stream is not bound.
 */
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
import com.prinelio.friendread.contract.ActionModel;
import com.prinelio.friendread.contract.TimerView;
import com.prinelio.friendread.utils.BookIdUtils;
import com.prinelio.friendread.utils.PhoneNumberValidator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class RegisterPresenter extends BasePresenter<ActionModel, TimerView> {

    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public RegisterPresenter(ActionModel model, TimerView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * The empty check comes first, so PhoneNumberValidator never sees null or "";
     * TextUtils.isEmpty treats null as empty.
     */
    private boolean validatePhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ArmsUtils.snackbarText("账号不能为空");
            return false;
        }
        if (!PhoneNumberValidator.isValid(phone)) {
            ArmsUtils.snackbarText("请输入正确的手机号");
            return false;
        }
        return true;
    }

    public void sendSmsCode(String phone, boolean requestVoice) {
        if (!validatePhone(phone)) {
            return;
        }
        mRootView.showLoading();
        // The second argument is "2" when requestVoice is true and "1" otherwise.
        mModel.submitRating(phone, requestVoice ? "2" : "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        // On failure the view hides loading and is also told to stop its
                        // countdown.
                        mRootView.stopCountdown();
                    }
                    @Override
                    public void onNext(BaseResponse response) {
                        ArmsUtils.snackbarText("短信发送成功");
                        // The countdown starts only after the code request succeeds, so a failed
                        // send leaves no countdown running.
                        startSmsCountdown();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Checks run in order (phone, non-empty code, password) and stop at the first failure, whose
     * message is the only one shown.
     */
    public void register(String phone, String code, String psw) {
        if (!validatePhone(phone)) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ArmsUtils.snackbarText("验证码未填写");
            return;
        }
        if (!validatePassword(psw)) {
            return;
        }
        mRootView.showLoading();
        // Only the encrypted form reaches the model; the raw psw is not passed on.
        String password = BookIdUtils.encryptPassword(psw);
        mModel.submitComment(phone, password, code, "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        mRootView.hideLoading();
                        // On success the view's startCountdown is called after loading is hidden.
                        mRootView.startCountdown();
                    }
                });
    }

    private void startSmsCountdown() {
        // take(60) yields n = 0..59 and 60 - n maps them to 60 down to 1, so the first tick shows
        // 60 at once, the last shows 1 after 59 seconds, and the view never receives 0.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .map(aLong -> 60 - aLong)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<Long>(errorHandler) {
                    @Override
                    public void onNext(Long time) {
                        // Null-checked because this stream is not bound to the view's lifecycle
                        // and may tick after the view is gone.
                        if (mRootView != null)
                            mRootView.showCountdown(time);
                    }
                    @Override
                    public void onError(Throwable t) {
                        // super.onError is not called, so countdown errors never reach the shared
                        // error handler.
                        if (mRootView != null)
                            mRootView.stopCountdown();
                    }
                });
    }

    /**
     * Length counts characters: "12345" is rejected and "123456" passes.
     */
    private boolean validatePassword(String password) {
        if (TextUtils.isEmpty(password)) {
            ArmsUtils.snackbarText("密码不能为空");
            return false;
        }
        if (password.length() < 6) {
            ArmsUtils.snackbarText("密码长度不能少于6位数");
            return false;
        }
        return true;
    }
}
