// Stand-in for the ADSuyi ad SDK core (cn.zalretro.adsuyi, not served): loads always answer "no ad".
package cn.zalretro.adsuyi.ad.expose;

/**
 * Told when an ad view counts as exposed.
 */
public interface ADSuyiExposeListener {

    void onExpose();
}
