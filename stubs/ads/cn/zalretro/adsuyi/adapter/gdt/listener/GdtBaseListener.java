// Stand-in for a class of the ADSuyi GDT adapter (cn.zalretro.adsuyi.adapter.gdt, absent from the first commit): no ad is ever served.
package cn.zalretro.adsuyi.adapter.gdt.listener;

import cn.zalretro.adsuyi.ad.adapter.ADSuyiAdapterBaseAdListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiAdListener;

/**
 * Base of the GDT load listeners.
 *
 * @param <T> the caller's listener type
 */
public class GdtBaseListener<T extends ADSuyiAdListener> extends ADSuyiAdapterBaseAdListener<T> {

    public GdtBaseListener(String platformPosId, T adListener) {
        super(platformPosId, adListener);
    }

    @Override
    public String getPlatform() {
        return "gdt";
    }
}
