// Stand-in for the ADSuyi ad SDK core (cn.zalretro.adsuyi, not served): loads always answer "no ad".
package cn.zalretro.adsuyi.listener;

/**
 * Told when an image load of the SDK image loader ends.
 */
public abstract class ADSuyiImageLoaderCallback {

    public void onSuccess() {
    }

    public void onError() {
    }
}
