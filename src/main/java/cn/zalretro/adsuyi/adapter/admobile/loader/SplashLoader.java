/*
 * Requests a single splash ad through the base loader and shows it itself once it arrives. When
 * the ad comes back, it is wrapped in an AdmobileAdWrapper and a SplashNativeView is built over
 * the given container. The view is shown before the listener hears onAdReceive. The view is kept
 * so that release can free it before the base loader frees the SDK client and the ad list.
 */
package cn.zalretro.adsuyi.adapter.admobile.loader;

import admsdk.library.ad.model.IAdmNativeAd;

import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiSplashAdListener;
import cn.zalretro.adsuyi.ad.widget.ADSuyiSplashAdContainer;
import cn.zalretro.adsuyi.adapter.admobile.adinfo.AdmobileAdWrapper;
import cn.zalretro.adsuyi.adapter.admobile.view.SplashNativeView;

import java.util.List;

/**
 * 开屏-自渲染广告拉取类
 */

public class SplashLoader extends AdmobileBaseLoader {

    private ADSuyiSplashAdContainer splashContainer;
    /**
     * Holds the view created in notifyAdsReceived until releasePresenter frees it.
     */
    private SplashNativeView presenter;

    public SplashLoader(ADSuyiSplashAdContainer splashContainer, boolean fetchAdOnly, String posId, boolean cacheEnabled, boolean autoPlay, String accountId, ADSuyiSplashAdListener adListener) {
        super(posId, 1, cacheEnabled, autoPlay, accountId, "splashad", adListener);
        this.splashContainer = splashContainer;
    }

    private void releasePresenter() {
        if (presenter != null) {
            presenter.release();
            presenter = null;
        }
    }

    @Override
    protected ADSuyiAdInfo createAdInfo(IAdmNativeAd admNativeAd, String posId) {
        return buildAdInfo(admNativeAd, posId);
    }

    protected AdmobileAdWrapper<ADSuyiSplashAdListener, IAdmNativeAd> buildAdInfo(IAdmNativeAd admNativeAd, String posId) {
        AdmobileAdWrapper adInfo = new AdmobileAdWrapper(posId);
        adInfo.setAdapterAdInfo(admNativeAd);
        adInfo.setAdListener(adListener);
        return adInfo;
    }

    /**
     * Clears the listener first so the view's release cannot reach it, then frees the view, then
     * runs the base release.
     */
    @Override
    public void release() {
        adListener = null;
        releasePresenter();
        super.release();
    }

    @Override
    protected void notifyAdsReceived(List list) {
        // Without a container or listener, nothing is shown or reported, and the fetched ad stays
        // in the list until release.
        if (splashContainer != null && adListener != null) {
            AdmobileAdWrapper ad = (AdmobileAdWrapper) list.get(0);
            // The view is built and shown before onAdReceive, so the splash is already on screen
            // when the listener is told.
            presenter = new SplashNativeView(splashContainer,ad, (ADSuyiSplashAdListener) adListener);
            presenter.showSplash();
            ((ADSuyiSplashAdListener) adListener).onAdReceive(ad);
        }
    }
}
