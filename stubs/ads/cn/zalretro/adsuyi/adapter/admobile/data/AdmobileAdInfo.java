// Stand-in for a class of the ADSuyi ADmobile adapter (cn.zalretro.adsuyi.adapter.admobile, absent from the first commit): no ad is ever served.
package cn.zalretro.adsuyi.adapter.admobile.data;

import admsdk.library.ad.model.IAdmNativeAd;

import cn.zalretro.adsuyi.ad.data.ADSuyiBaseAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiAdListener;

/**
 * One ADmobile ad. Exposure is reported once, after the ad is both on screen and has its image.
 *
 * @param <L> the caller's listener type
 * @param <A> the ADmobile ad type
 */
public class AdmobileAdInfo<L extends ADSuyiAdListener, A extends IAdmNativeAd> extends ADSuyiBaseAdInfo<L, A> {

    private boolean exposed;
    private boolean imageLoaded;
    private boolean exposeReported;

    public AdmobileAdInfo(String platformPosId) {
        super(platformPosId);
    }

    public void markExposed() {
        exposed = true;
    }

    public void markImageLoaded() {
        imageLoaded = true;
    }

    /** True once, when both marks are set. */
    public boolean canReportExpose() {
        if (exposed && imageLoaded && !exposeReported && !isReleased()) {
            exposeReported = true;
            return true;
        }
        return false;
    }
}
