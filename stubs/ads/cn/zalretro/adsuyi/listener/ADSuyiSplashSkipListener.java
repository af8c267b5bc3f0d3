// Stand-in for the ADSuyi ad SDK core (cn.zalretro.adsuyi, not served): loads always answer "no ad".
package cn.zalretro.adsuyi.listener;

/**
 * Told when the user skips a splash ad.
 */
public interface ADSuyiSplashSkipListener {

    void onAdSkip();
}
