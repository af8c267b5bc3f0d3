/*
 * Requests a single interstitial ad through the base loader, whose type mapping sends it under the
 * same SDK type as splash ads. The loader stores a close delay, copies it into each
 * AdmobileInterstitialAd it builds, and reports the first ad to an interstitial listener.
 */
package cn.zalretro.adsuyi.adapter.admobile.loader;

import admsdk.library.ad.model.IAdmNativeAd;

import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiInterstitialAdListener;
import cn.zalretro.adsuyi.adapter.admobile.adinfo.AdmobileInterstitialAd;

import java.util.List;

/**
 * 插屏广告拉取类
 */

public class InterstitialLoader extends AdmobileBaseLoader {

    /**
     * The close delay is stored here and only used when an ad info is built, so it must be given
     * to the constructor before load runs.
     */
    private int closeDelay;

    public InterstitialLoader(String posId, boolean cacheEnabled, boolean autoPlay, String accountId, ADSuyiInterstitialAdListener adListener, int closeDelay) {
        super(posId, 1, cacheEnabled, autoPlay, accountId, "interstitial", adListener);
        this.closeDelay = closeDelay;
    }

    @Override
    protected ADSuyiAdInfo createAdInfo(IAdmNativeAd admNativeAd, String posId) {
        return buildAdInfo(admNativeAd, posId);
    }

    /**
     * Every SDK ad is wrapped without a type check, and each one gets the loader's close delay and
     * listener.
     */
    protected AdmobileInterstitialAd buildAdInfo(IAdmNativeAd admNativeAd, String posId) {
        AdmobileInterstitialAd adInfo = new AdmobileInterstitialAd(posId);
        adInfo.setAdapterAdInfo(admNativeAd);
        adInfo.setCloseDelay(closeDelay);
        adInfo.setAdListener(adListener);
        return adInfo;
    }

    /**
     * Reads the first element only, since one request is made. The listener gets onAdReceive and
     * then onAdReady.
     */
    @Override
    protected void notifyAdsReceived(List list) {
        if (adListener != null) {
            AdmobileInterstitialAd ad = (AdmobileInterstitialAd) list.get(0);
            ((ADSuyiInterstitialAdListener) adListener).onAdReceive(ad);
            ((ADSuyiInterstitialAdListener) adListener).onAdReady(ad);
        }
    }
}
