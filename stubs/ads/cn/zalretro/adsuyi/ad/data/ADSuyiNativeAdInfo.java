// Stand-in for the ADSuyi ad SDK core (cn.zalretro.adsuyi, not served): loads always answer "no ad".
package cn.zalretro.adsuyi.ad.data;

/**
 * A loaded native (feed) ad.
 */
public interface ADSuyiNativeAdInfo extends ADSuyiAdInfo {
}
