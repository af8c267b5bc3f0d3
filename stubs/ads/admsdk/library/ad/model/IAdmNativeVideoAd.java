// Stand-in for the ADmobile ad SDK (admsdk.library, not served): loads always answer "no ad".
package admsdk.library.ad.model;

import admsdk.library.ad.listener.VideoAdListener;

/**
 * A loaded video ad.
 */
public interface IAdmNativeVideoAd extends IAdmNativeAd {

    void registerVideoListener(VideoAdListener listener);
}
