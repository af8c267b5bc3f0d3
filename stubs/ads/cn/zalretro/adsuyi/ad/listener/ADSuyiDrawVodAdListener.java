// Stand-in for the ADSuyi ad SDK core (cn.zalretro.adsuyi, not served): loads always answer "no ad".
package cn.zalretro.adsuyi.ad.listener;

import java.util.List;

import cn.zalretro.adsuyi.ad.data.ADSuyiDrawVodAdInfo;

/**
 * Callbacks of a draw (immersive video) ad; a load delivers a list.
 */
public interface ADSuyiDrawVodAdListener extends ADSuyiAdListener {

    void onAdReceive(List<ADSuyiDrawVodAdInfo> adInfos);
}
