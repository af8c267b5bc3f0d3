// Stand-in for the ADSuyi ad SDK core (cn.zalretro.adsuyi, not served): loads always answer "no ad".
package cn.zalretro.adsuyi.ad;

import android.app.Activity;
import android.view.ViewGroup;

import cn.zalretro.adsuyi.ad.listener.ADSuyiBannerAdListener;

/**
 * A banner ad shown in a container; {@link #loadAd(String)} answers "no ad".
 */
public class ADSuyiBannerAd extends ADSuyiAd<ADSuyiBannerAdListener> {

    private final ViewGroup container;
    private long autoRefreshInterval;

    public ADSuyiBannerAd(Activity activity, ViewGroup container) {
        super(activity);
        this.container = container;
    }

    public ViewGroup getContainer() {
        return container;
    }

    /** Seconds between banner refreshes; 0 turns refreshing off. */
    public void setAutoRefreshInterval(long seconds) {
        this.autoRefreshInterval = seconds;
    }

    public long getAutoRefreshInterval() {
        return autoRefreshInterval;
    }
}
