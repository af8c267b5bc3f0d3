/*
 * Loads an OPEN-type ad for the read-lock screen, shows it, then runs a three-second countdown
 * that closes the view. loadLockAd asks the model with a two-second timeout. A non-empty response
 * shows its first ad and caches it in AdMemCache under the OPEN key. An empty response picks a
 * source from the response's plan string. On error or timeout, a cached ad is reused if one
 * exists; otherwise the "gdt" source is tried. showAd starts startCountdown, and the countdown
 * ends in dismissView.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.ad.APPAdType;
import com.prinelio.friendread.ad.AppAdBean;
import com.prinelio.friendread.ad.AppAdResponse;
import com.prinelio.friendread.ad.cahce.AdMemCache;
import com.prinelio.friendread.contract.AdModel;
import com.prinelio.friendread.contract.AdView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ReadLockAdPresenter extends BasePresenter<AdModel, AdView> {

    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public ReadLockAdPresenter(AdModel model, AdView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * 展示广告信息
     * @param bean APPAdBean
     */
    private void showAd(AppAdBean bean) {
        // Posting to the main looper makes the view call, the countdown start and bean.showAD run
        // on the UI thread whichever thread calls showAd.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            mRootView.showAd(bean);
            //开始倒计时
            startCountdown();
            // Runs after the view has received the bean and the countdown has started.
            bean.showAD();
        });
    }

    private void dismissView() {
        // Null-checked because the countdown stream is not bound to the view's lifecycle and can
        // still call this later.
        if (mRootView != null) {
            mRootView.onAdClosed();
        }
    }

    /**
     * 加载解锁广告信息
     */
    public void loadLockAd(Activity activity, ViewGroup container) {
        // timeout comes after observeOn, so a response slower than two seconds raises a timeout
        // error into onError, which then takes the cache or fallback path.
        mModel.loadAd(APPAdType.OPEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(2, TimeUnit.SECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AppAdResponse>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // super.onError is not called, so ad failures only log a warning and never
                        // reach the shared error handler.
                        LogUtils.warnInfo("AppAd", t.getMessage() + "info:" + t.getLocalizedMessage() + "details:" + t.toString());
                        // Reuses the ad cached by an earlier successful load under the same OPEN
                        // key.
                        AppAdBean saveBean = AdMemCache.getInstance().get(APPAdType.OPEN.toString());
                        if (saveBean == null) {
                            Handler handler = new Handler(Looper.getMainLooper());
                            // "gdt" matches no case in showAdFromSource, so it falls to the
                            // default branch and shows the Pangolin ad.
                            handler.post(() -> showAdFromSource("gdt", activity, container));
                        } else {
                            showAd(saveBean);
                        }
                    }

                    @Override
                    public void onNext(AppAdResponse adResponse) {
                        List<AppAdBean> ads = adResponse.getData();
                        // With no ads in the response, the plan string decides which source to try
                        // instead.
                        if (ads == null || ads.size() <= 0) {
                            showAdFromSource(adResponse.getPlan(), activity, container);
                        } else {
                            // Only the first ad is used. Its position is set before showing, and
                            // the same object is cached, so a later cache hit already carries the
                            // OPEN position.
                            AppAdBean bean = ads.get(0);
                            bean.setPosition(APPAdType.OPEN.toString());
                            showAd(bean);
                            AdMemCache.getInstance().put(APPAdType.OPEN.toString(), ads.get(0));
                        }
                    }
                });
    }

    private void startCountdown() {
        // interval emits 0, 1, 2, 3 one second apart, starting at once; take(4) stops there, and 3
        // - n turns them into 3, 2, 1, 0. The view is dismissed about three seconds after the
        // start.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(4)
                .map(aLong -> 3 - aLong)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<Long>(errorHandler) {
                    @Override
                    public void onNext(Long time) {
                        // Every mapped value is between 3 and 0, so each tick is shown, and the
                        // final 0 is both shown and followed by dismissal.
                        if (time>=0) {
                            if (mRootView != null) {
                                mRootView.showCountdown(time);
                            }
                        }
                        if (time <= 0) {
                            dismissView();
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        // Closes the view on a countdown error as well, so the ad screen does not
                        // stay open.
                        super.onError(t);
                        dismissView();
                    }
                });
    }

    private void showAdFromSource(String source, Activity activity, ViewGroup container) {
        // "Pangolin" and "simeng_sdk" share one branch, "pure" closes the view at once, "bear"
        // does nothing, and any other string uses the Pangolin branch. A null source throws
        // NullPointerException from the String switch.
        switch (source) {
            case "admobile":
                showAdmobileAd(activity, container);
                break;
            case "yxad":
                showYxadAd(activity, container);
                break;
            case "Pangolin":
            case "simeng_sdk":
                showPangolinAd(activity, container);
                break;
            case "adview":
                showAdviewAd(activity, container);
                break;
            case "kuaichuan":
                showKuaichuanAd(activity, container);
                break;
            case "bear":
                break;
            case "pure":
                dismissView();
                break;
            default:
                showPangolinAd(activity, container);
                break;
        }
    }

    private void showYxadAd(Activity activity, ViewGroup container) {

    }

    private void showAdviewAd(Activity activity, ViewGroup container) {

    }

    private void showAdmobileAd(Activity activity, ViewGroup container) {

    }

    /**
     * 穿山甲的广告
     * @param activity Activity
     * @param container ViewGroup
     */
    private void showPangolinAd(Activity activity, ViewGroup container) {

    }

    private void showKuaichuanAd(Activity activity, ViewGroup container) {

    }
}
