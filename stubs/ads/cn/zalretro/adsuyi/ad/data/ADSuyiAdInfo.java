// Stand-in for the ADSuyi ad SDK core (cn.zalretro.adsuyi, not served): loads always answer "no ad".
package cn.zalretro.adsuyi.ad.data;

/**
 * One loaded ad, as handed to the listeners; wraps the platform's own ad object.
 */
public interface ADSuyiAdInfo {

    /** The platform ad object this info wraps. */
    Object getAdapterAdInfo();

    boolean isReleased();

    void release();
}
