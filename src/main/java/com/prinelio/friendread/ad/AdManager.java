/*
 * Loads and shows one app ad for a single placement. getAppAd sends an ADRequestBean through
 * UserApi on the io scheduler, observes on the main thread and binds the call to the view's
 * lifecycle. A non-empty result list shows its first ad through AdViewFactory and caches it in
 * AdMemCache under the placement string. An empty list passes the returned plan string to fetchAD,
 * and a request error shows the cached ad for the placement when there is one. Results reach the
 * caller only through AdsPotListener.
 */
package com.prinelio.friendread.ad;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.ad.cahce.AdMemCache;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.app.TsApplication;
import com.prinelio.friendread.bean.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class AdManager {
    private int mHeight = 150;

    private APPAdType adType;
    private ADRequestBean adRequestBean;
    private AppComponent component;
    /**
     * Soft reference, so this manager does not keep the activity alive; showAppAd checks it before
     * building a view.
     */
    private Reference<Activity> activityReference;

    private AdsPotListener mAdsPotListener;
    private ViewGroup viewGroup;



    public AdManager(@NonNull Activity activity, @NonNull APPAdType adType,@NonNull AdsPotListener adsPotListener) {
        this.component = TsApplication.getsInstance().getAppComponent();
        this.activityReference = new SoftReference<>(activity);
        this.mAdsPotListener = adsPotListener;
        this.adType = adType;
    }

    /**
     * Routes on the plan string: "pure" reports a null view to the listener, and "Pangolin" does
     * nothing. Any string not listed takes the default branch, even though that branch sits
     * mid-switch. A null plan throws a NullPointerException at the switch.
     */
    private void fetchAD(APPAdType adType,String plan,IView iView){
        switch (plan){
            case "pure":
                mAdsPotListener.onAdLoad(null);
                break;
            case "baidu":
                fetchBaiDuAD(iView,adType);
                break;
            case "kuaichuan":
                fetchKuiChuanAD(iView,adType);
                break;
            case "bear":
                fetchBearAD(iView,adType);
                break;
            case "adview":
                fetchAdViewAD(iView,adType);
                break;
            case "taodou":
                fetchTaoDouAD(iView,adType);
                break;
            case "simeng_sdk":
                fetchAdSiMengAD(iView,adType);
                break;
            case "gdt":
                fetchGDTAD(iView,adType);
                break;
            default:
                fetchAdMobAD(iView,adType);
                break;
            case "Pangolin":
                break;
            case "dd":
                fetchDDAd(iView,adType);
                break;
            case "snmi":
                fetchSNMIAD(iView,adType);
                break;
            case "yxad":
                fetchAdYXAD(iView,adType);
                break;

        }
    }

    private void fetchKuiChuanAD(IView iView, APPAdType adType) {
    }

    private void fetchAdMobAD(IView iView, APPAdType adType) {
    }

    private void fetchGDTAD(IView iView, APPAdType adType) {
    }

    private void fetchBearAD(IView iView, APPAdType adType) {
    }

    private void fetchTaoDouAD(IView iView, APPAdType adType) {
    }

    private void fetchAdViewAD(IView iView, APPAdType adType) {
    }

    private void fetchBaiDuAD(IView iView, APPAdType adType) {
    }

    private void fetchAdSiMengAD(IView iView, APPAdType adType) {
    }
    private void fetchDDAd(IView iView, APPAdType adType) {
    }
    private void fetchSNMIAD(IView iView, APPAdType adType) {
    }
    private void fetchAdYXAD(IView iView, APPAdType adType) {
    }



    /**
     * Error fallback: uses the last ad cached for this placement, otherwise goes to getBaseAd with
     * no view.
     */
    private void getAppAdError(APPAdType adType) {
        AppAdBean appAdBean = getCacheAd(adType);
        if (appAdBean == null) {
            getBaseAd(null,adType);
            return;
        }
        showAppAd(appAdBean);
    }

    private void getBaseAd(IView iView, APPAdType adType) {
        fetchAdMobAD(iView,adType);
    }

    /**
     * Keyed by the placement string, the same key onNext uses when it stores a result.
     */
    private AppAdBean getCacheAd(APPAdType adType) {
        return AdMemCache.getInstance().get(adType.toString());
    }


    /**
     * 展现APP广告
     */
    private void showAppAd(AppAdBean dataBean) {
        // The activity may already be collected, so report an error instead of building a view
        // without a context.
        if (activityReference.get() == null) {
            mAdsPotListener.adError();
            return;
        }
        View view = AdViewFactory.getBannerAdView(activityReference.get(), dataBean, adType);
        mAdsPotListener.onAdLoad(view);
    }


    /**
     * Builds the request bean once per manager and reuses it, so device and network values come
     * from the first call. iView supplies the lifecycle that ends the subscription.
     */
    public void getAppAd(IView iView) {
        if (adRequestBean==null)
            adRequestBean = new ADRequestBean(adType, 1);
        component.repositoryManager().obtainRetrofitService(UserApi.class).loadAdPlan(adRequestBean)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(iView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AppAdResponse>>(component.rxErrorHandler()) {
                    @Override
                    public void onError(Throwable t) {
                        getAppAdError(adType);
                    }

                    @Override
                    public void onNext(BaseResponse<AppAdResponse> appAdResponseBaseResponse) {
                        List<AppAdBean> appAdBeans = appAdResponseBaseResponse.data.getData();
                        // Only the first entry is used. It is shown before it is cached, so if
                        // building the view throws, the cache keeps its previous entry.
                        if (appAdBeans != null && appAdBeans.size() > 0) {
                            AppAdBean appAdBean = appAdBeans.get(0);
                            showAppAd(appAdBean);
                            AdMemCache.getInstance().put(adType.toString(), appAdBean);
                        }else {
                            // No ready-made ad, so let the plan string choose the source.
                            fetchAD(adType,appAdResponseBaseResponse.data.getPlan(),iView);
                        }
                    }
                });
    }

    public void setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }
}
