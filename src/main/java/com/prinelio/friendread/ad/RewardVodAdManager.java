/*
 * Requests an ad plan for the PAGE_IMPEL_VIDEO slot and routes the result to fetchOtherAD.
 * getAppAd runs the request on io, delivers on the main thread and gives up after 5 seconds. A
 * reply passes its plan code, while any failure, including a timeout, passes PLAN_GDT. The
 * Activity is held only through a SoftReference, so the one passed on may be null.
 */
package com.prinelio.friendread.ad;

import android.app.Activity;

import com.jess.arms.di.component.AppComponent;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.app.TsApplication;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class RewardVodAdManager {
    Reference<Activity> activityReference;
    private static final String TAG = "RewardVodAdManager";
    private OnRewardListener mOnRewardListener;
    private AppComponent component;
    private APPAdType adType;

    private boolean isReward = false;

    public RewardVodAdManager(Activity activity, OnRewardListener mOnRewardListener) {
        // A soft reference lets the Activity be reclaimed under memory pressure while a request is
        // pending; get() then returns null.
        activityReference = new SoftReference<>(activity);
        this.mOnRewardListener = mOnRewardListener;
        component = TsApplication.getsInstance().getAppComponent();

        adType = APPAdType.PAGE_IMPEL_VIDEO;
    }

    /**
     * Asks for one ad for this slot and returns the reply data.
     */
    private Observable<AppAdResponse> getFriendAds() {

        return component.repositoryManager()
                .obtainRetrofitService(UserApi.class)
                .loadAdPlan(new ADRequestBean(adType,1))
                .map(response -> response.data);
    }

    private void fetchOtherAD(String plan, Activity activity) {
        // 其他广告平台暂不处理
    }

    public void getAppAd() {

        // A reply later than 5 seconds ends in onError with a TimeoutException, the same path as a
        // network failure.
        getFriendAds()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(5, TimeUnit.SECONDS)
                .subscribe(new ErrorHandleSubscriber<AppAdResponse>(component.rxErrorHandler()) {
                    // Overriding onError without calling super skips ErrorHandleSubscriber's own
                    // onError body.
                    @Override
                    public void onError(Throwable e) {
                        fetchOtherAD(AppAdResponse.PLAN_GDT, activityReference.get());
                    }

                    @Override
                    public void onNext(AppAdResponse controlBean) {
                        fetchOtherAD(controlBean.getPlan(), activityReference.get());
                    }
                });
    }

    public interface OnRewardListener {
        void onReward();

        void onADFailed(String msg);

        void onADReceiv();
    }

}
