/*
 * Decides at launch whether to show a splash ad and, if so, loads one from one of three ad SDKs,
 * falling back between them when one fails. startSplash registers the push alias and, for a device
 * without an account login, starts a background device-profile request, then calls showSplashAd
 * without waiting for that request. Each provider loader puts its ad into the caller's ViewGroup
 * and, on close, skip, dismiss or end of countdown, calls navigateToMain, which hands control back
 * to the view through refreshAdLayout. Failures chain ADSuyi to QQ, QQ to TouTiao and TouTiao back
 * to QQ, and all of them share retryCount, so the chain stops after three retries.
 */
package com.prinelio.friendread.mvp.presenter;

import timber.log.Timber;
import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import cn.zalretro.adsuyi.ad.ADSuyiSplashAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiSplashAdListener;
import cn.jpush.android.api.JPushInterface;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.LogUtils;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.contract.AdLayoutView;
import com.prinelio.friendread.contract.ProfileModel;
import com.prinelio.friendread.utils.AppUtils;
import com.prinelio.friendread.utils.FreeNoAdTimeManager;
import com.prinelio.friendread.utils.LoginCacheUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Random;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SplashPresenter extends BasePresenter<ProfileModel, AdLayoutView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;

    @Inject
    AppManager appManager;

    /**
     * Retries used so far, shared by every provider's failure handler and not reset anywhere in
     * this class. Each fallback load adds one, and a failure seen while it equals 3 ends the chain
     * through showError. Example: QQ fails at 0 and loads TouTiao, giving 1; TouTiao fails and
     * loads QQ, giving 2; QQ fails and loads TouTiao, giving 3; TouTiao then fails and showError
     * runs.
     */
    private int retryCount = 0;

    @Inject
    public SplashPresenter(ProfileModel model, AdLayoutView rootView) {
        super(model, rootView);
    }

    /**
     * Releases the references held for this screen once the base presenter has finished its own
     * teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
    }

    /**
     * Loads an ADSuyi splash into viewGroup. Only close and skip leave the splash from here, and a
     * load failure hands over to the QQ loader instead of retrying ADSuyi.
     */
    private void loadAdSuyiSplash(Activity activity, ViewGroup viewGroup) {
        final ADSuyiSplashAd suyiSplashAd = new ADSuyiSplashAd(activity, viewGroup);
        suyiSplashAd.setImmersive(false);
        suyiSplashAd.setListener(new ADSuyiSplashAdListener() {

            @Override
            //广告加载成功
            public void onAdReceive(ADSuyiAdInfo adSuyiAdInfo) {
            }

            @Override
            //广告点击
            public void onAdClick(ADSuyiAdInfo adSuyiAdInfo) {
            }

            @Override
            //广告曝光
            public void onAdExpose(ADSuyiAdInfo adSuyiAdInfo) {
            }

            @Override
            //广告被关闭
            public void onAdClose(ADSuyiAdInfo adSuyiAdInfo) {
                navigateToMain();
            }

            @Override
            //加载失败
            public void onAdFailed(ADSuyiError adSuyiError) {
                // While retries remain, the QQ load is started first and the shared count is
                // bumped afterwards.
                if (retryCount == 3) {
                    showError(adSuyiError.getCode(), adSuyiError.getError());
                } else {
                    Timber.d(adSuyiError.getCode() + adSuyiError.getError());
                    loadQqSplash(activity, viewGroup);
                    retryCount++;
                }
            }

            @Override
            public void onADTick(long l) {
            }

            @Override
            //跳过
            public void onAdSkip(ADSuyiAdInfo adSuyiAdInfo) {
                navigateToMain();
            }
        });
        suyiSplashAd.loadAd("");
    }

    /**
     * Loads a QQ splash with fetchAndShowIn, which both fetches the ad and renders it into
     * viewGroup. Only onADDismissed leaves the splash, and a no-ad result falls back to TouTiao.
     */
    private void loadQqSplash(Activity activity, ViewGroup viewGroup) {
        SplashAD qqSplashAD = new SplashAD(activity, "", new SplashADListener() {
            @Override
            public void onADDismissed() {
                Timber.d("");
                navigateToMain();
            }

            @Override
            public void onNoAD(AdError adError) {
                if (retryCount == 3) {
                    Timber.d(adError.getErrorCode() + adError.getErrorMsg());
                    showError(adError.getErrorCode(), adError.getErrorMsg());
                } else {
                    Timber.d(adError.getErrorCode() + adError.getErrorMsg());
                    loadTouTiaoSplash(activity, viewGroup);
                    retryCount++;
                }

            }

            @Override
            public void onADPresent() {
                Timber.d("");
                // The view may already be detached when the SDK calls back, so it is checked
                // first; null is passed as the argument to showAdLayout.
                if (mRootView != null) {
                    mRootView.showAdLayout(null);
                }
            }

            @Override
            public void onADClicked() {
                Timber.d("");

            }

            //当广告进入倒计时的时候，回调该方法
            @Override
            public void onADTick(long l) {

            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                Timber.d("");
                // The container is made visible only once the QQ ad has loaded.
                viewGroup.setVisibility(View.VISIBLE);
            }
        }, 0);
        qqSplashAD.fetchAndShowIn(viewGroup);
    }

    /**
     * Requests a TouTiao splash through an AdSlot asking for 1080×1920 images with the preload
     * load type. The SDK returns the ad asynchronously, and this code has to place its view into
     * viewGroup itself.
     */
    private void loadTouTiaoSplash(Activity activity, ViewGroup viewGroup) {
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                //广告位id
                .setCodeId("")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();

        ttAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String s) {
                if (retryCount == 3) {
                    Timber.d(code + s);
                    Timber.d("");
                    showError(code, s);
                } else {
                    Timber.d(code + s);
                    loadQqSplash(activity, viewGroup);
                    retryCount++;
                }
            }

            // A timeout takes the same path as an error, but reports the fixed code 2000 once the
            // retries are spent.
            @Override
            public void onTimeout() {
                if (retryCount == 3) {
                    Timber.d("");
                    showError(2000, "");
                } else {
                    loadQqSplash(activity, viewGroup);
                    retryCount++;
                }
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                // Returns early when the SDK passes a null ad, leaving the container as it is.
                if (ttSplashAd == null) {
                    return;
                }
                //获取SplashView
                View view = ttSplashAd.getSplashView();
                if (view != null) {
                    // Clears the container first so that the TouTiao view becomes its only child,
                    // even if an earlier provider left a view there.
                    viewGroup.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    viewGroup.addView(view);
                }

                //设置SplashView的交互监听器
                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {

                    }

                    @Override
                    public void onAdShow(View view, int type) {

                    }

                    @Override
                    public void onAdSkip() {
                        Timber.d("");
                        navigateToMain();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Timber.d("");
                        navigateToMain();
                    }
                });
            }
        });
    }


    /**
     * Every close, skip, time-over and exhausted-failure path ends here, as does the no-ad path.
     * The view decides what refreshAdLayout does next.
     */
    private void navigateToMain() {
        if (mRootView != null) {
            mRootView.refreshAdLayout();
        }
    }

    /**
     * Entry point called by the view. The push alias is first set to the device UUID and then, for
     * an account login, set again to the mobile number, both with sequence 1. Without an account
     * login, the profile is requested by device UUID on an IO thread. On success it is stored as a
     * DEVICEID login, and a failure is only logged after the error handler runs.
     */
    public void startSplash(Activity activity, ViewGroup viewGroup) {
        //设置设备别名
        JPushInterface.setAlias(application, 1, AppUtils.getDeviceUuid());
        //设备登陆用户的账号
        if (LoginCacheUtil.isAccountLogin()) {
            JPushInterface.setAlias(application, 1, LoginCacheUtil.getMobile());
        } else {
            mModel.loadUserProfile(AppUtils.getDeviceUuid())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfoBean>>(errorHandler) {
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            LogUtils.warnInfo(TAG, t.getMessage());
                        }

                        @Override
                        public void onNext(BaseResponse<UserInfoBean> userInfoBeanBaseResponse) {
                            LoginCacheUtil.login(userInfoBeanBaseResponse.data, userInfoBeanBaseResponse.token, LoginCacheUtil.LoginType.DEVICEID);
                        }
                    });
        }

        showSplashAd(activity, viewGroup);

    }

    /**
     * nextInt(3) yields 0, 1 or 2. Values 0 and 1 both load the QQ splash and 2 loads ADSuyi, so
     * QQ is picked about two times in three, and TouTiao is reached only as a fallback. When ads
     * may be skipped, it navigates straight away.
     */
    private void showSplashAd(Activity activity, ViewGroup viewGroup) {
        if (!isAdSkippable()) {
            final int i = new Random().nextInt(3) % 3;
            if (i == 0) {
                loadQqSplash(activity, viewGroup);
            } else if (i == 1) {
                loadQqSplash(activity, viewGroup);
            } else {
                loadAdSuyiSplash(activity, viewGroup);
            }
        } else {
            navigateToMain();
        }
    }

    /**
     * Returns false when the view is gone and true when the cached ad switch is off. For an
     * account login whose user record is in the local database, it returns that record's VIP flag.
     * In every other case it returns whether the free no-ad end time is greater than 1000.
     * Example: a logged-in user with no stored record and an end time of 0 gets false, so an ad
     * loads.
     */
    public boolean isAdSkippable() {
        if (mRootView == null) {
            return false;
        }
        if (!LoginCacheUtil.isAdStatusOn()) {
            return true;
        }
        if (LoginCacheUtil.isAccountLogin()) {
            UserInfoBean db_useInfo = DBManger.getInstance().getUserInfo(LoginCacheUtil.getUserId());
            if (db_useInfo != null) {
                return db_useInfo.isVip();
            } else {
                return FreeNoAdTimeManager.getNoAdEndTime() > 1000;
            }
        }
        return FreeNoAdTimeManager.getNoAdEndTime() > 1000;
    }

    /**
     * Logs the provider's code and message joined together, then leaves the splash, so an
     * exhausted failure chain still ends in navigateToMain.
     */
    public void showError(int errorCode, String msg) {
        LogUtils.debugInfo("", errorCode + "" + msg);
        navigateToMain();
    }
}
