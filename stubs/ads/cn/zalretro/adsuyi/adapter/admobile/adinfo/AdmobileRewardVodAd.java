// Stand-in for a class of the ADSuyi ADmobile adapter (cn.zalretro.adsuyi.adapter.admobile, absent from the first commit): no ad is ever served.
package cn.zalretro.adsuyi.adapter.admobile.adinfo;

import admsdk.library.ad.model.IAdmNativeRewardAd;

import cn.zalretro.adsuyi.ad.listener.ADSuyiRewardVodAdListener;
import cn.zalretro.adsuyi.adapter.admobile.data.AdmobileAdInfo;

/**
 * One ADmobile rewarded video ad. It is never shown, so it never rewards.
 */
public class AdmobileRewardVodAd extends AdmobileAdInfo<ADSuyiRewardVodAdListener, IAdmNativeRewardAd> {

    public AdmobileRewardVodAd(String platformPosId) {
        super(platformPosId);
    }
}
