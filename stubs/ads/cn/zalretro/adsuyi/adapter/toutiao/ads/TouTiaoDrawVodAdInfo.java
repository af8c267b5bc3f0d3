// Stand-in for a class of the ADSuyi Pangle adapter (cn.zalretro.adsuyi.adapter.toutiao, absent from the first commit): no ad is ever served.
package cn.zalretro.adsuyi.adapter.toutiao.ads;

import android.app.Activity;

import cn.zalretro.adsuyi.ad.data.ADSuyiDrawVodAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiDrawVodAdListener;

/**
 * One Pangle draw (immersive video) express ad.
 */
public class TouTiaoDrawVodAdInfo extends BaseAdapter<ADSuyiDrawVodAdListener> implements ADSuyiDrawVodAdInfo {

    public TouTiaoDrawVodAdInfo(int width, int height, Activity activity, String platformPosId) {
        super(activity, platformPosId);
    }
}
