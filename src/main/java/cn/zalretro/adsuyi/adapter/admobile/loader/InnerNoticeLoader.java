/*
 * Requests a single in-app notice ad through the base loader. The one ad that comes back is
 * wrapped as an AdmobileInnerNoticeAd and passed to an inner-notice listener. Unlike the video
 * loaders, it wraps any SDK ad without checking its type.
 */
package cn.zalretro.adsuyi.adapter.admobile.loader;

import admsdk.library.ad.model.IAdmNativeAd;

import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiInnerNoticeAdListener;
import cn.zalretro.adsuyi.adapter.admobile.adinfo.AdmobileInnerNoticeAd;

import java.util.List;

/**
 * 应用内通知-自渲染广告拉取类
 */

public class InnerNoticeLoader extends AdmobileBaseLoader{

    public InnerNoticeLoader(String posId, boolean cacheEnabled, boolean autoPlay, String accountId, ADSuyiInnerNoticeAdListener adListener) {
        super(posId, 1, cacheEnabled, autoPlay, accountId, "innernoticead", adListener);
    }

    @Override
    protected ADSuyiAdInfo createAdInfo(IAdmNativeAd admNativeAd, String posId) {
        return buildAdInfo(admNativeAd, posId);
    }

    /**
     * The ad info keeps the loader's listener, so events for the shown ad reach the same listener
     * that asked for it.
     */
    protected AdmobileInnerNoticeAd buildAdInfo(IAdmNativeAd admNativeAd, String posId) {
        AdmobileInnerNoticeAd adInfo = new AdmobileInnerNoticeAd(posId);
        adInfo.setAdapterAdInfo(admNativeAd);
        adInfo.setAdListener(adListener);
        return adInfo;
    }

    /**
     * Uses only the first element, which is safe since one request is made. The listener is told
     * onAdReceive first and then onAdReady.
     */
    @Override
    protected void notifyAdsReceived(List list) {
        if (adListener != null) {
            AdmobileInnerNoticeAd ad = (AdmobileInnerNoticeAd) list.get(0);
            ((ADSuyiInnerNoticeAdListener) adListener).onAdReceive(ad);
            ((ADSuyiInnerNoticeAdListener) adListener).onAdReady(ad);
        }
    }
}
