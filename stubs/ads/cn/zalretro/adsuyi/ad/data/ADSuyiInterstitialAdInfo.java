// Stand-in for the ADSuyi ad SDK core (cn.zalretro.adsuyi, not served): loads always answer "no ad".
package cn.zalretro.adsuyi.ad.data;

import android.app.Activity;

/**
 * A loaded interstitial ad, shown on demand.
 */
public interface ADSuyiInterstitialAdInfo extends ADSuyiAdInfo {

    void showInterstitial(Activity activity);

    boolean hasExpired();

    boolean hasShown();

    boolean isReady();
}
