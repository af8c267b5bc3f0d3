/*
 * Fetches one ad for a given slot and shows it in a dialog. getAppAd requests the plan on io,
 * delivers on the main thread with a 5-second timeout, and on a non-empty reply hands the first
 * AppAdBean to fetchAppAd. fetchAppAd stamps the ad with the reply's plan and this slot's position
 * before showing it. An empty reply passes its plan to fetchOtherAD, and a failure passes
 * PLAN_GDT.
 */
package com.prinelio.friendread.ad;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.app.TsApplication;
import com.prinelio.friendread.dialog.ScreenAdsDiaolog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ScreenAdsManager {
    private Reference<Activity> activityReference;
    private AppComponent component;

    private APPAdType adType;

    public ScreenAdsManager(@NonNull Activity activity, @NonNull APPAdType adType) {
        component = TsApplication.getsInstance().getAppComponent();
        activityReference = new SoftReference<>(activity);
        this.adType = adType;
    }

    /**
     * Created on first use and reused for every later ad, so it stays tied to the Activity seen at
     * that first call.
     */
    ScreenAdsDiaolog screenAdsDiaolog;

    private void fetchAppAd(AppAdBean appAdBean, String plan) {
        // If the Activity has been reclaimed, the ad is dropped without a dialog.
        if (activityReference.get() == null) {
            return;
        }
        // These setters make getSdkCode and getPosition report the reply's plan and this slot in
        // later stats.
        appAdBean.setPlan(plan);
        appAdBean.setPosition(adType.toString());

        if (screenAdsDiaolog == null) {
            screenAdsDiaolog = new ScreenAdsDiaolog(activityReference.get());
        }
        screenAdsDiaolog.setBaseAd(appAdBean).show();

    }

    private Observable<AppAdResponse> getFriendAds() {

        return component.repositoryManager()
                .obtainRetrofitService(UserApi.class)
                .loadAdPlan(new ADRequestBean(adType,1))
                .map(response -> response.data);
    }

    public void getAppAd() {

        getFriendAds()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(5, TimeUnit.SECONDS)
                .subscribe(new ErrorHandleSubscriber<AppAdResponse>(component.rxErrorHandler()) {
                    @Override
                    public void onError(Throwable e) {
                        fetchOtherAD(AppAdResponse.PLAN_GDT, activityReference.get());
                    }

                    @Override
                    public void onNext(AppAdResponse controlBean) {
                        // Null and empty lists both go to fetchOtherAD; items past the first are
                        // ignored.
                        if (controlBean.getData() != null && controlBean.getData().size() > 0) {
                            fetchAppAd(controlBean.getData().get(0), controlBean.getPlan());
                        } else {
                            fetchOtherAD(controlBean.getPlan(), activityReference.get());
                        }
                    }
                });
    }

    private void fetchOtherAD(String plan, Activity activity) {
        // 其他广告平台暂不处理
    }
}
