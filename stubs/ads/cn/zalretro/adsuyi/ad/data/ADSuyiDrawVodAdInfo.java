// Stand-in for the ADSuyi ad SDK core (cn.zalretro.adsuyi, not served): loads always answer "no ad".
package cn.zalretro.adsuyi.ad.data;

/**
 * A loaded draw (immersive video) ad.
 */
public interface ADSuyiDrawVodAdInfo extends ADSuyiAdInfo {
}
