// Stand-in for a class of the ADSuyi Pangle adapter (cn.zalretro.adsuyi.adapter.toutiao, absent from the first commit): no ad is ever served.
package cn.zalretro.adsuyi.adapter.toutiao.ads;

import android.app.Activity;
import android.view.View;

import cn.zalretro.adsuyi.ad.data.ADSuyiBaseAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiAdListener;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * Base of the Pangle ad infos: wraps the Pangle ad object (a {@link TTNativeExpressAd} or a
 * splash ad) for the caller's listener.
 *
 * @param <T> the caller's listener type
 */
public class BaseAdapter<T extends ADSuyiAdListener> extends ADSuyiBaseAdInfo<T, Object> {

    public BaseAdapter(String platformPosId) {
        super(platformPosId);
    }

    public BaseAdapter(Activity activity, String platformPosId) {
        super(platformPosId);
    }

    public void applyAdInfo(TTNativeExpressAd ad) {
        setAdapterAdInfo(ad);
    }

    public void setExpressAd(TTNativeExpressAd ad) {
        setAdapterAdInfo(ad);
    }

    /** Called when the user closes the ad. */
    public void onCloseClick(View closeView) {
    }
}
