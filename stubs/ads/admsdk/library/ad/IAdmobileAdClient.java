// Stand-in for the ADmobile ad SDK (admsdk.library, not served): loads always answer "no ad".
package admsdk.library.ad;

import admsdk.library.ad.listener.AdLoadListener;

/**
 * Loads ADmobile ads.
 */
public interface IAdmobileAdClient {

    void setAdSize(int width, int height);

    void setRewardVodSkipTime(int seconds);

    void setRewardVodDirection(boolean landscape);

    /**
     * Loads one ad of the given type ("STARTUP", "BANNER", "INFORMATION", ...) for a position.
     */
    void loadAd(boolean cacheEnabled, boolean autoPlay, String adType, String posId, String extra, AdLoadListener listener);

    void release();
}
