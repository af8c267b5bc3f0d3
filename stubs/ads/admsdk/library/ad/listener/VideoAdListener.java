// Stand-in for the ADmobile ad SDK (admsdk.library, not served): loads always answer "no ad".
package admsdk.library.ad.listener;

import admsdk.library.ad.model.IAdmNativeVideoAd;

/**
 * Told of a video ad's cover and playback.
 */
public interface VideoAdListener {

    void onVideoCoverLoadSuccess();

    void onVideoCoverLoadError();

    void onVideStart(IAdmNativeVideoAd ad);

    void onVideoFinish(IAdmNativeVideoAd ad);

    void onVideoError(IAdmNativeVideoAd ad);
}
