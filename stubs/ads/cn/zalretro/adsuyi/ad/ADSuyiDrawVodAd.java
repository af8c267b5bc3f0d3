// Stand-in for the ADSuyi ad SDK core (cn.zalretro.adsuyi, not served): loads always answer "no ad".
package cn.zalretro.adsuyi.ad;

import android.app.Activity;

import cn.zalretro.adsuyi.ad.listener.ADSuyiDrawVodAdListener;

/**
 * A draw (immersive video) ad request; {@link #loadAd(String)} answers "no ad".
 */
public class ADSuyiDrawVodAd extends ADSuyiAd<ADSuyiDrawVodAdListener> {

    public ADSuyiDrawVodAd(Activity activity) {
        super(activity);
    }
}
