/*
 * Requests a single reward video ad through the base loader and reports it to a reward video
 * listener. The constructor fixes the reward time and orientation, and the base load sends them to
 * the SDK through the getSkipTime and isLandscape overrides. SDK ads that are not
 * IAdmNativeRewardAd are logged and dropped.
 */
package cn.zalretro.adsuyi.adapter.admobile.loader;

import admsdk.library.ad.model.IAdmNativeAd;
import admsdk.library.ad.model.IAdmNativeRewardAd;

import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiRewardVodAdListener;
import cn.zalretro.adsuyi.adapter.admobile.adinfo.AdmobileRewardVodAd;
import cn.zalretro.adsuyi.util.ADSuyiLogUtil;

import java.util.List;

/**
 * 激励视频-自渲染广告拉取类
 */

public class RewardVodLoader extends AdmobileBaseLoader {

    private int rewardTime;
    private boolean landscape;

    /**
     * An appOrientation of 2 gives landscape; rewardTime is later used as the SDK's skip time.
     */
    public RewardVodLoader(int appOrientation, String posId, boolean cacheEnabled, boolean autoPlay, String accountId, int rewardTime, ADSuyiRewardVodAdListener adListener) {
        super(posId, 1, cacheEnabled, autoPlay, accountId, "rewardvod", adListener);
        this.rewardTime = rewardTime;
        this.landscape = 2 == appOrientation;
    }

    @Override
    protected ADSuyiAdInfo createAdInfo(IAdmNativeAd admNativeAd, String posId) {
        return buildAdInfo(admNativeAd, posId);
    }

    /**
     * Returns null for a non-reward SDK ad, so the base skips it and, with its single request,
     * reports error -10002.
     */
    protected AdmobileRewardVodAd buildAdInfo(IAdmNativeAd admNativeAd, String posId) {
        AdmobileRewardVodAd adInfo = null;
        if (admNativeAd instanceof IAdmNativeRewardAd) {
            adInfo = new AdmobileRewardVodAd(posId);
            adInfo.setAdapterAdInfo((IAdmNativeRewardAd) admNativeAd);
            adInfo.setAdListener(adListener);
        } else {
            ADSuyiLogUtil.d("当前广告对象不是激励视频");
        }
        return adInfo;
    }

    @Override
    protected boolean isLandscape() {
        return landscape;
    }

    /**
     * Safe to read index 0 because a batch is only reported when it holds at least one ad. The
     * listener hears onAdReceive and then onVideoCache.
     */
    @Override
    protected void notifyAdsReceived(List list) {
        if (adListener != null) {
            AdmobileRewardVodAd ad = (AdmobileRewardVodAd) list.get(0);
            ((ADSuyiRewardVodAdListener) adListener).onAdReceive(ad);
            ((ADSuyiRewardVodAdListener) adListener).onVideoCache(ad);
        }
    }

    @Override
    protected int getSkipTime() {
        // A rewardTime of -1 falls back to 30; for example, -1 gives 30 and 15 stays 15.
        return rewardTime == -1 ? 30 : rewardTime;
    }
}
