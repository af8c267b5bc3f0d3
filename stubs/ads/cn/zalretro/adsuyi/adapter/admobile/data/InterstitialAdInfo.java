// Stand-in for a class of the ADSuyi ADmobile adapter (cn.zalretro.adsuyi.adapter.admobile, absent from the first commit): no ad is ever served.
package cn.zalretro.adsuyi.adapter.admobile.data;

import admsdk.library.ad.model.IAdmNativeAd;

import cn.zalretro.adsuyi.ad.listener.ADSuyiInterstitialAdListener;

/**
 * One ADmobile interstitial ad; a loaded video cover counts like a loaded image.
 */
public class InterstitialAdInfo extends AdmobileAdInfo<ADSuyiInterstitialAdListener, IAdmNativeAd> {

    public InterstitialAdInfo(String platformPosId) {
        super(platformPosId);
    }

    public void markVideoCoverLoaded() {
        markImageLoaded();
    }
}
