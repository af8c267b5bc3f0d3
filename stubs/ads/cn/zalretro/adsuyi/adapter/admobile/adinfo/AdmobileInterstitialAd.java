// Stand-in for a class of the ADSuyi ADmobile adapter (cn.zalretro.adsuyi.adapter.admobile, absent from the first commit): no ad is ever served.
package cn.zalretro.adsuyi.adapter.admobile.adinfo;

import cn.zalretro.adsuyi.adapter.admobile.data.InterstitialAdInfo;

/**
 * One ADmobile interstitial ad, with the delay before its close button shows.
 */
public class AdmobileInterstitialAd extends InterstitialAdInfo {

    private int closeDelay;

    public AdmobileInterstitialAd(String platformPosId) {
        super(platformPosId);
    }

    public void setCloseDelay(int seconds) {
        this.closeDelay = seconds;
    }
}
