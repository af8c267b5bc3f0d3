// Stand-in for a class of the ADSuyi ADmobile adapter (cn.zalretro.adsuyi.adapter.admobile, absent from the first commit): no ad is ever served.
package cn.zalretro.adsuyi.adapter.admobile.adinfo;

import admsdk.library.ad.model.IAdmNativeRewardAd;

import cn.zalretro.adsuyi.ad.listener.ADSuyiFullScreenVodAdListener;
import cn.zalretro.adsuyi.adapter.admobile.data.AdmobileAdInfo;

/**
 * One ADmobile full-screen video ad.
 */
public class AdmobileFullScreenVodAd extends AdmobileAdInfo<ADSuyiFullScreenVodAdListener, IAdmNativeRewardAd> {

    public AdmobileFullScreenVodAd(String platformPosId) {
        super(platformPosId);
    }
}
