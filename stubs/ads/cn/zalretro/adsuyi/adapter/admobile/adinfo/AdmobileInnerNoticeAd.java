// Stand-in for a class of the ADSuyi ADmobile adapter (cn.zalretro.adsuyi.adapter.admobile, absent from the first commit): no ad is ever served.
package cn.zalretro.adsuyi.adapter.admobile.adinfo;

import admsdk.library.ad.model.IAdmNativeAd;

import cn.zalretro.adsuyi.ad.listener.ADSuyiInnerNoticeAdListener;
import cn.zalretro.adsuyi.adapter.admobile.data.AdmobileAdInfo;

/**
 * One ADmobile in-app notice ad.
 */
public class AdmobileInnerNoticeAd extends AdmobileAdInfo<ADSuyiInnerNoticeAdListener, IAdmNativeAd> {

    public AdmobileInnerNoticeAd(String platformPosId) {
        super(platformPosId);
    }
}
