// Stand-in for the ADSuyi ad SDK core (cn.zalretro.adsuyi, not served): loads always answer "no ad".
package cn.zalretro.adsuyi.ad.entity;

/**
 * Extra request options for native ads; the adapters only pass it along.
 */
public class ADSuyiExtraParams {
}
