/*
 * Requests a single full-screen video ad through the base loader and reports it to a full-screen
 * video listener. The constructor fixes the skip time and orientation. The base load passes them
 * to the SDK through the getSkipTime and isLandscape overrides. Only SDK ads that implement
 * IAdmNativeRewardAd are wrapped.
 */
package cn.zalretro.adsuyi.adapter.admobile.loader;

import admsdk.library.ad.model.IAdmNativeAd;
import admsdk.library.ad.model.IAdmNativeRewardAd;

import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiFullScreenVodAdListener;
import cn.zalretro.adsuyi.adapter.admobile.adinfo.AdmobileFullScreenVodAd;
import cn.zalretro.adsuyi.util.ADSuyiLogUtil;

import java.util.List;

/**
 * 全屏视频-自渲染广告拉取类
 */

public class FullScreenVodLoader extends AdmobileBaseLoader{

    private int skipTime;
    private final boolean landscape;

    /**
     * An appOrientation of 2 means landscape, and any other value means portrait; the count is
     * always 1.
     */
    public FullScreenVodLoader(int appOrientation, String posId, boolean cacheEnabled, boolean autoPlay, String accountId, int skipTime, ADSuyiFullScreenVodAdListener adListener) {
        super(posId, 1, cacheEnabled, autoPlay, accountId, "fullscreenvod", adListener);
        this.skipTime=skipTime;
        this.landscape = 2==appOrientation;
    }

    @Override
    protected ADSuyiAdInfo createAdInfo(IAdmNativeAd admNativeAd, String posId) {
        return buildAdInfo(admNativeAd,posId);
    }

    /**
     * Returns null for an SDK ad that is not an IAdmNativeRewardAd, so the base stores nothing
     * and, with one request, reports error -10002.
     */
    protected AdmobileFullScreenVodAd buildAdInfo(IAdmNativeAd admNativeAd, String posId) {
        AdmobileFullScreenVodAd adInfo = null;
        if (admNativeAd instanceof IAdmNativeRewardAd) {
            adInfo = new AdmobileFullScreenVodAd(posId);
            adInfo.setAdapterAdInfo((IAdmNativeRewardAd) admNativeAd);
            adInfo.setAdListener(adListener);
        } else {
            ADSuyiLogUtil.d("当前广告对象不是激励视频");
        }
        return adInfo;
    }

    @Override
    public boolean isLandscape() {
        return landscape;
    }

    /**
     * The list holds exactly one ad here, because a batch is only reported when it is not empty
     * and only one request is made. The listener hears onAdReceive before onVideoCache.
     */
    @Override
    protected void notifyAdsReceived(List list) {
        if (adListener != null) {
            AdmobileFullScreenVodAd ad = (AdmobileFullScreenVodAd) list.get(0);
            ((ADSuyiFullScreenVodAdListener) adListener).onAdReceive(ad);
            ((ADSuyiFullScreenVodAdListener) adListener).onVideoCache(ad);
        }
    }

    @Override
    protected int getSkipTime() {
        // A skipTime of -1 means the caller gave no value, so 5 is used; for example, -1 gives 5
        // and 8 stays 8.
        return skipTime == -1 ? 5 : skipTime ;
    }
}
