// Stand-in for a class of the ADSuyi GDT adapter (cn.zalretro.adsuyi.adapter.gdt, absent from the first commit): no ad is ever served.
package cn.zalretro.adsuyi.adapter.gdt.data;

import cn.zalretro.adsuyi.ad.data.ADSuyiBaseAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;

import com.qq.e.ads.nativ.NativeExpressADView;

/**
 * One GDT native express ad, wrapping its view.
 */
public class GdtNativeAdAdapter extends ADSuyiBaseAdInfo<ADSuyiNativeAdListener, NativeExpressADView>
        implements ADSuyiNativeAdInfo {

    public GdtNativeAdAdapter(String appId, String platformPosId) {
        super(platformPosId);
    }

    public void setNativeExpressADView(NativeExpressADView view) {
        setAdapterAdInfo(view);
    }
}
