/*
 * Minimal BaseAd that carries only ids and sends stats events, with no tracking URLs. showAD
 * reports once per instance through the isExposure flag, while clickAD and finishAD report on
 * every call with action codes 2 and 4. getUrl and getDeep_link always return null, so
 * AdViewFactory.clickGo sends such an ad to the landing page with a null url extra.
 */
package com.prinelio.friendread.ad;

import android.os.Parcel;
import android.os.Parcelable;

import com.prinelio.friendread.analytics.StatsReporter;

public class CommonBaseAd implements BaseAd, Parcelable {
    /***广告是否已经曝光*/
    private boolean isExposure;
    /**
     * 平台ID
     */
    protected String recommend_id;

    /**
     * 计划
     */
    private String sdkCode;


    /***广告位*/
    protected String position;


    /***广告ID*/
    private String adId;


    /**
     * 广告是否已经曝光
     */
    @Override
    public boolean isExposure() {
        return isExposure;
    }

    /**
     * 广告曝光
     */
    @Override
    public void showAD() {
        if (isExposure()) {
            return;
        }
        // The flag is set before reporting, so a repeat call returns at the first check.
        isExposure = true;

        StatsReporter.getInstance().reportUserAction(getPlatformId(), getAdId(), "1", getPosition(), getSdkCode());

    }

    /**
     * 广告点击
     */
    @Override
    public void clickAD() {

        StatsReporter.getInstance().reportUserAction(getPlatformId(), getAdId(), "2", getPosition(), getSdkCode());


    }

    /**
     * APP内唤起- 窗口
     */
    @Override
    public void deepLinkAD() {

    }

    /**
     * 广告完成回调
     */
    @Override
    public void finishAD() {

        StatsReporter.getInstance().reportUserAction(getPlatformId(), getAdId(), "4", getPosition(), getSdkCode());

    }

    /**
     * app or 站点ID
     */
    @Override
    public String getPlatformId() {
        return recommend_id;
    }

    /**
     * 广告SDK or 方案or计划
     */
    @Override
    public String getSdkCode() {
        return sdkCode;
    }


    /**
     * 广告ID
     */
    @Override
    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public CommonBaseAd() {
    }

    /**
     * Parameter order is platform id, position, SDK code, ad id, which differs from the Parcel
     * order; match by name when changing either.
     */
    public CommonBaseAd(String recommend_id, String position, String sdkCode, String adId) {
        this.recommend_id = recommend_id;
        this.position = position;
        this.sdkCode = sdkCode;
        this.adId = adId;
    }

    /**
     * 广告位ID
     */
    @Override
    public String getPosition() {
        return position;
    }

    @Override
    public String getUrl() {
        return null;
    }

    @Override
    public String getDeep_link() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes recommend_id, sdkCode, position and adId in that order, which the Parcel constructor
     * must read back identically; isExposure is not written, so a parcelled copy can report
     * exposure again.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.recommend_id);
        dest.writeString(this.sdkCode);
        dest.writeString(this.position);
        dest.writeString(this.adId);
    }

    protected CommonBaseAd(Parcel in) {
        this.recommend_id = in.readString();
        this.sdkCode = in.readString();
        this.position = in.readString();
        this.adId = in.readString();
    }

    public static final Creator<CommonBaseAd> CREATOR = new Creator<CommonBaseAd>() {
        @Override
        public CommonBaseAd createFromParcel(Parcel source) {
            return new CommonBaseAd(source);
        }

        @Override
        public CommonBaseAd[] newArray(int size) {
            return new CommonBaseAd[size];
        }
    };
}
