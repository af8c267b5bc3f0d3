package com.prinelio.friendread.ad;

/**
 * Shared ad contract used for tracking and navigation.
 */
public interface BaseAd {

    /**
     * 广告是否已经曝光
     */
    boolean isExposure();

    /**
     * 广告曝光
     */
    void showAD();

    /**
     * 广告点击
     */
    void clickAD();

    /**
     * APP内唤起- 窗口
     */
    void deepLinkAD();

    /**
     * 广告完成回调
     */
    void finishAD();


    /**
     * app or 站点ID
     */
    String getPlatformId();

    /**
     * 广告SDK or 方案or计划
     */
    String getSdkCode();


    /**
     * 广告ID
     */
    String getAdId();

    /**
     * 广告位ID
     */
    String getPosition();


    /**
     * Landing page URL; it may be null.
     */
    String getUrl();

    /**
     * Deep link; an empty value makes the click fall back to the landing page.
     */
    String getDeep_link();
}
