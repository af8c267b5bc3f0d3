// Stand-in for the ADmobile ad SDK (admsdk.library, not served): loads always answer "no ad".
package admsdk.library.ad.listener;

import admsdk.library.ad.model.IAdmNativeAd;

/**
 * Told how one ad load ended.
 */
public interface AdLoadListener {

    void onSuccess(IAdmNativeAd ad);

    void onFailed(String message);
}
