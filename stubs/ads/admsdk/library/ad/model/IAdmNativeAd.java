// Stand-in for the ADmobile ad SDK (admsdk.library, not served): loads always answer "no ad".
package admsdk.library.ad.model;

import android.view.View;

/**
 * One loaded self-rendered ad: its material and its reporting hooks. Never created by the
 * stand-in, since no ad is served.
 */
public interface IAdmNativeAd {

    String getTitle();

    String getContent();

    String getImageUrl();

    String getButtonText();

    /** 2 for a feed-style image and text ad. */
    int getMaterialType();

    boolean isVideo();

    void readyTouch(View view);

    void adExposure(View view);

    void adClick(View view);
}
