/*
 * Requests a caller-chosen number of feed ads, like the plain feed loader. Each SDK ad becomes an
 * AdmobileFlowAd built with the express-mode flag, extra params and extra info given at
 * construction. The whole list goes to the native listener once all replies are in.
 */
package cn.zalretro.adsuyi.adapter.admobile.loader;

import admsdk.library.ad.model.IAdmNativeAd;

import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.entity.ADSuyiExtraParams;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;
import cn.zalretro.adsuyi.adapter.admobile.adinfo.AdmobileFlowAd;

import java.util.List;

/**
 * 自渲染广告拉取类
 */

public class NativeFlowWithParamsLoader extends AdmobileBaseLoader {

    private boolean expressMode;
    private ADSuyiExtraParams extraParams;
    private String extraInfo;

    /**
     * The extraParams and extraInfo are kept as given and shared by every ad info this loader
     * builds.
     */
    public NativeFlowWithParamsLoader(boolean expressMode, String posId, int adCount, boolean cacheEnabled, boolean autoPlay, String accountId, ADSuyiNativeAdListener adListener, ADSuyiExtraParams extraParams, String extraInfo) {
        super(posId, adCount, cacheEnabled, autoPlay, accountId, "flow", adListener);
        this.expressMode = expressMode;
        this.extraParams = extraParams;
        this.extraInfo = extraInfo;
    }

    @Override
    protected ADSuyiAdInfo createAdInfo(IAdmNativeAd admNativeAd, String posId) {
        return buildAdInfo(admNativeAd, posId);
    }

    /**
     * Attaches the SDK ad with bindNativeAd rather than setAdapterAdInfo, and wraps every SDK ad
     * without a type check.
     */
    protected ADSuyiNativeAdInfo buildAdInfo(IAdmNativeAd admNativeAd, String posId) {
        AdmobileFlowAd adInfo = new AdmobileFlowAd(posId, expressMode, extraParams, extraInfo);
        adInfo.bindNativeAd(admNativeAd);
        adInfo.setAdListener(adListener);
        return adInfo;
    }

    /**
     * Passes the loader's own gathered list, not a copy, so it can hold fewer than adCount ads
     * when some requests failed.
     */
    @Override
    protected void notifyAdsReceived(List list) {
        if (adListener != null) {
            ((ADSuyiNativeAdListener) adListener).onAdReceive(list);
        }
    }
}
