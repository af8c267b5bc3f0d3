/*
 * Requests a caller-chosen number of feed ads and wraps each SDK ad in an AdmobileNativeAd that
 * carries the express-mode flag. The whole gathered list goes to the native listener in one
 * onAdReceive call, after all adCount replies have arrived.
 */
package cn.zalretro.adsuyi.adapter.admobile.loader;

import admsdk.library.ad.model.IAdmNativeAd;

import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;
import cn.zalretro.adsuyi.adapter.admobile.adinfo.AdmobileNativeAd;

import java.util.List;

/**
 * 自渲染广告拉取类
 */

public class NativeFlowLoader extends AdmobileBaseLoader{

    private boolean expressMode;

    /**
     * Unlike the single-ad loaders, this one passes adCount on, so one load call makes that many
     * SDK requests.
     */
    public NativeFlowLoader(boolean expressMode, String posId, int adCount, boolean cacheEnabled, boolean autoPlay, String accountId, ADSuyiNativeAdListener adListener) {
        super(posId, adCount, cacheEnabled, autoPlay, accountId, "flow", adListener);
        this.expressMode=expressMode;
    }

    @Override
    protected ADSuyiAdInfo createAdInfo(IAdmNativeAd admNativeAd, String posId) {
        return buildAdInfo(admNativeAd,posId);
    }

    protected ADSuyiNativeAdInfo buildAdInfo(IAdmNativeAd admNativeAd, String posId) {
        AdmobileNativeAd adInfo = new AdmobileNativeAd(posId,expressMode);
        adInfo.setAdapterAdInfo(admNativeAd);
        adInfo.setAdListener(adListener);
        return adInfo;
    }

    /**
     * Passes the base loader's own adInfos list object, which release later gives to
     * ADSuyiAdUtil.releaseList and then drops.
     */
    @Override
    protected void notifyAdsReceived(List list) {
        if (adListener != null) {
            ((ADSuyiNativeAdListener) adListener).onAdReceive(list);
        }
    }
}
