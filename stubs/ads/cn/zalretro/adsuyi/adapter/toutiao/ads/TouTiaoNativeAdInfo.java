// Stand-in for a class of the ADSuyi Pangle adapter (cn.zalretro.adsuyi.adapter.toutiao, absent from the first commit): no ad is ever served.
package cn.zalretro.adsuyi.adapter.toutiao.ads;

import android.app.Activity;
import android.view.View;

import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;

/**
 * One Pangle native express ad. Subclasses hear how its rendering ended; no ad is served here,
 * so nothing is rendered.
 */
public class TouTiaoNativeAdInfo extends BaseAdapter<ADSuyiNativeAdListener> implements ADSuyiNativeAdInfo {

    public TouTiaoNativeAdInfo(String slotId, int width, int height, Activity activity, String platformPosId) {
        super(activity, platformPosId);
    }

    public void onRenderFail(View view, String message, int code) {
    }

    public void onRenderSuccess(View view, float width, float height) {
    }
}
