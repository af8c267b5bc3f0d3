// Stand-in for a class of the ADSuyi ADmobile adapter (cn.zalretro.adsuyi.adapter.admobile, absent from the first commit): no ad is ever served.
package cn.zalretro.adsuyi.adapter.admobile.adinfo;

import admsdk.library.ad.model.IAdmNativeAd;

import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;
import cn.zalretro.adsuyi.adapter.admobile.data.AdmobileAdInfo;

/**
 * One ADmobile native (feed) ad.
 */
public class AdmobileNativeAd extends AdmobileAdInfo<ADSuyiNativeAdListener, IAdmNativeAd> implements ADSuyiNativeAdInfo {

    public AdmobileNativeAd(String platformPosId, boolean expressMode) {
        super(platformPosId);
    }
}
