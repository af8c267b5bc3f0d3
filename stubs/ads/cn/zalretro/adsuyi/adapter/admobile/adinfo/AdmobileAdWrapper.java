// Stand-in for a class of the ADSuyi ADmobile adapter (cn.zalretro.adsuyi.adapter.admobile, absent from the first commit): no ad is ever served.
package cn.zalretro.adsuyi.adapter.admobile.adinfo;

import admsdk.library.ad.model.IAdmNativeAd;

import cn.zalretro.adsuyi.ad.listener.ADSuyiAdListener;
import cn.zalretro.adsuyi.adapter.admobile.data.AdmobileAdInfo;

/**
 * One ADmobile ad handed to a splash listener.
 *
 * @param <L> the caller's listener type
 * @param <A> the ADmobile ad type
 */
public class AdmobileAdWrapper<L extends ADSuyiAdListener, A extends IAdmNativeAd> extends AdmobileAdInfo<L, A> {

    public AdmobileAdWrapper(String platformPosId) {
        super(platformPosId);
    }
}
