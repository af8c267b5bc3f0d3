/*
 * Decides how the app starts. If the agreement was accepted before, the presenter starts the
 * splash and its ad at once. If not, the agreement dialog is shown, and the client config is
 * fetched first when none is cached. The presenter calls showAdLayout when the ad is ready and
 * refreshAdLayout when the splash is over. refreshAdLayout opens the preferences screen on a first
 * login, or home otherwise, and then closes the splash.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.ConfigBean;
import com.prinelio.friendread.contract.AdLayoutView;
import com.prinelio.friendread.di.component.DaggerSplashActivityComponent;
import com.prinelio.friendread.dialog.UserAgreementDialog;
import com.prinelio.friendread.mvp.presenter.SplashPresenter;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.qigou.reader.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import javax.inject.Inject;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * The launcher: asks for the user agreement on first start, logs the guest in and shows the
 * splash ad through the presenter, then goes on to the reading preferences (first run) or home.
 */
@Route(path = "/tingshuo/activity/splash")
public class SplashActivity extends BaseActivity<SplashPresenter> implements AdLayoutView {

    /**
     * This injected handler is given to the config request's subscriber, which reports failures
     * through it.
     */
    @Inject
    RxErrorHandler errorHandler;

    private ViewGroup adContainer;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSplashActivityComponent.builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        adContainer = findViewById(R.id.layout_splash_tencent_ad);
        // The agreement flag is checked first, so a user who has accepted never waits on the
        // config request.
        if (LoginCacheUtil.isUserAgreementChecked()) {
            mPresenter.startSplash(this, adContainer);
        } else if (LoginCacheUtil.getClientConfig() != null) {
            showUserAgreement();
        } else {
            // The agreement links come from the client config, which a first start has not got yet.
            ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                    .obtainRetrofitService(UserApi.class).loadClientConfig()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<ConfigBean>>(errorHandler) {
                        @Override
                        public void onNext(BaseResponse<ConfigBean> response) {
                            // The config is stamped with the device time before it is cached.
                            response.data.setUpdateTime(System.currentTimeMillis());
                            LoginCacheUtil.setClientConfig(response.data);
                            // The result is observed on the main thread, so the dialog can be
                            // shown directly.
                            showUserAgreement();
                        }

                        @Override
                        public void onError(Throwable t) {
                            // The error is reported through errorHandler, and then the app closes,
                            // since the agreement cannot be shown without the config.
                            super.onError(t);
                            finish();
                        }
                    });
        }
    }

    private void showUserAgreement() {
        UserAgreementDialog dialog = new UserAgreementDialog(this);
        dialog.setOnUserAgreementListener(new UserAgreementDialog.OnUserAgreementListener() {
            @Override
            public void onCancel() {
                // Declining the agreement closes the app.
                finish();
            }

            @Override
            public void onOk() {
                // The flag is stored before the splash starts, so the next launch skips the
                // dialog.
                LoginCacheUtil.setUserAgreementChecked(true);
                mPresenter.startSplash(SplashActivity.this, adContainer);
            }
        });
        dialog.show();
    }

    @Override
    public void showAdLayout(View view) {
        // This only makes visible the container that startSplash was given.
        adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshAdLayout() {
        // The first-login flag is cleared before navigating, so the preferences screen appears
        // only once.
        if (LoginCacheUtil.isFirstLogin()) {
            LoginCacheUtil.markFirstLoginDone();
            ARouter.getInstance().build("/tingshuo/activity/preferences").navigation(this);
        } else {
            ARouter.getInstance().build("/tingshuo/activity/main").navigation(this);
        }
        // The splash is finished so that back does not return to it.
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // There is no null check on the message here.
        ArmsUtils.snackbarText(message);
    }
}
