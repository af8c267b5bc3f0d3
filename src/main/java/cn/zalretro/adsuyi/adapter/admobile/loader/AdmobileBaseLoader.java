/*
 * Adapts the admobile SDK client to ADSuyi ad listeners by firing one SDK request per wanted ad
 * and gathering the replies. The load method sets per-format options, then calls loadAd adCount
 * times with this object as the callback. Each success or failure goes through onAdResult, which
 * counts replies and keeps each ad info that createAdInfo builds. Once every reply has arrived, it
 * hands the list to the subclass's notifyAdsReceived, or reports an error if the list is empty.
 * The release method detaches the listener and frees the SDK client and the gathered ads.
 */
package cn.zalretro.adsuyi.adapter.admobile.loader;

import admsdk.library.ad.IAdmobileAdClient;
import admsdk.library.ad.listener.AdLoadListener;
import admsdk.library.ad.model.IAdmNativeAd;
import admsdk.library.business.AdmobileAdClient;

import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiAdListener;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses pick the ad info type T and listener type R, build one T per SDK ad, and decide how a
 * finished list reaches the listener.
 */
public abstract class AdmobileBaseLoader<T extends ADSuyiAdInfo, R extends ADSuyiAdListener> implements AdLoadListener {

    private final String posId;
    private final int adCount;
    private final boolean cacheEnabled;
    private final boolean autoPlay;
    private final String accountId;
    private final String adType;
    protected R adListener;
    /**
     * Counts every reply, success or failure, so the batch can close even when some requests fail.
     */
    private int receivedCount = 0;
    private int width;
    private int height;

    /**
     * Fetched from the SDK singleton when the loader is built; release frees it and sets it to
     * null.
     */
    private IAdmobileAdClient adClient = AdmobileAdClient.getInstance().getAdmobileAdClient();
    private List<T> adInfos = new ArrayList<>();

    public AdmobileBaseLoader(String posId, int adCount, boolean cacheEnabled, boolean autoPlay, String accountId, String adType, R adListener) {
        this.posId = posId;
        this.adCount = adCount;
        this.cacheEnabled = cacheEnabled;
        this.autoPlay = autoPlay;
        this.accountId = accountId;
        this.adType = getAdType(adType);
        this.adListener = adListener;
    }

    /**
     * Turns the caller's format name into the SDK's ad type; both splashad and interstitial map to
     * STARTUP, and an unknown name gives null.
     */
    private String getAdType(String type) {
        if ("splashad".equals(type)) {
            return "STARTUP";

        } else if ("banner".equals(type)) {
            return "BANNER";

        } else if ("flow".equals(type)) {
            return "INFORMATION";

        } else if ("rewardvod".equals(type)) {
            return "REWARD_VIDEO";

        } else if ("fullscreenvod".equals(type)) {
            return "FULL_SCREEN_VIDEO";

        } else if ("interstitial".equals(type)) {
            return "STARTUP";

        } else if ("innernoticead".equals(type)) {
            return "INNER_NOTICE";

        }
        return null;
    }

    /**
     * A non-positive adCount, or a client already freed by release, ends at once with error -10001
     * and an empty message.
     */
    public void load() {
        if (adCount > 0 && adClient != null) {
            // Only the two video formats ask the getSkipTime and isLandscape hooks, so other
            // subclasses need not override them.
            if ("REWARD_VIDEO".equals(adType)) {
                adClient.setRewardVodSkipTime(getSkipTime());
                adClient.setRewardVodDirection(isLandscape());
            } else if ("FULL_SCREEN_VIDEO".equals(adType)) {
                adClient.setRewardVodSkipTime(getSkipTime());
                adClient.setRewardVodDirection(isLandscape());
            }
            adClient.setAdSize(width, height);
            // Sends adCount separate requests instead of one batch, so onAdResult can expect
            // exactly adCount replies.
            for (int i = 0; i < adCount; i++) {
                adClient.loadAd(cacheEnabled, autoPlay, adType, posId, accountId, this);
            }
        } else {
            notifyError(-10001, "");
        }
    }

    public void release() {
        adListener = null;
        if (adClient != null) {
            adClient.release();
            adClient = null;
        }
        ADSuyiAdUtil.releaseList(adInfos);
        adInfos = null;
    }

    @Override
    public void onFailed(String s) {
        onAdResult(null, s);
    }

    @Override
    public void onSuccess(IAdmNativeAd admNativeAd) {
        onAdResult(admNativeAd, null);
    }

    /**
     * Example: with adCount 3, two successes and one failure leave two infos, and the third reply
     * sends both to notifyAdsReceived. After release, adInfos is null, so nothing is stored and
     * the empty branch runs, which is silent because the listener is gone.
     */
    private void onAdResult(IAdmNativeAd admNativeAd, String errMsg) {
        if (admNativeAd != null && adInfos != null) {
            T adInfo = createAdInfo(admNativeAd, posId);
            if (adInfo != null) {
                adInfos.add(adInfo);
            }
        }
        receivedCount++;
        if (receivedCount >= adCount) {
            if (adInfos != null && adInfos.size() > 0) {
                notifyAdsReceived(adInfos);
            } else {
                // Carries the error text from the last reply only, even when earlier replies
                // failed with other messages.
                notifyError(-10002, "" + errMsg);
            }
        }
    }

    protected abstract T createAdInfo(IAdmNativeAd admNativeAd, String posId);

    protected abstract void notifyAdsReceived(List<T> adInfos);

    /**
     * Wraps the code and message with the "admobile" tag and posId; this does nothing once release
     * has cleared the listener.
     */
    private void notifyError(int errorCode, String errMsg) {
        if (adListener != null) {
            adListener.onAdFailed(ADSuyiError.createErrorDesc("admobile", posId, errorCode, errMsg));
        }
    }

    protected int getSkipTime() {
        return 0;
    }

    protected boolean isLandscape() {
        return false;
    }
}
