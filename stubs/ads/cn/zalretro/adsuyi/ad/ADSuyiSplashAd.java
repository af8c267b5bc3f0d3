// Stand-in for the ADSuyi ad SDK core (cn.zalretro.adsuyi, not served): loads always answer "no ad".
package cn.zalretro.adsuyi.ad;

import android.app.Activity;
import android.view.ViewGroup;

import cn.zalretro.adsuyi.ad.listener.ADSuyiSplashAdListener;

/**
 * A splash ad shown in a container; {@link #loadAd(String)} answers "no ad".
 */
public class ADSuyiSplashAd extends ADSuyiAd<ADSuyiSplashAdListener> {

    public ADSuyiSplashAd(Activity activity, ViewGroup container) {
        super(activity);
    }

    /** Whether the splash draws under the status bar; nothing is drawn here. */
    public void setImmersive(boolean immersive) {
    }
}
