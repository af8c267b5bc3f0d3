// Stand-in for the ADSuyi ad SDK core (cn.zalretro.adsuyi, not served): loads always answer "no ad".
package cn.zalretro.adsuyi.ad.data;

import cn.zalretro.adsuyi.ad.listener.ADSuyiAdListener;

/**
 * Common state of the platform ad infos: position id, listener and the wrapped platform ad.
 *
 * @param <L> the listener type of the ad
 * @param <A> the platform ad object type
 */
public class ADSuyiBaseAdInfo<L extends ADSuyiAdListener, A> implements ADSuyiAdInfo {

    private final String platformPosId;
    private ADSuyiAdListener adListener;
    private A adapterAdInfo;
    private boolean released;

    public ADSuyiBaseAdInfo(String platformPosId) {
        this.platformPosId = platformPosId;
    }

    public String getPlatformPosId() {
        return platformPosId;
    }

    /** Takes any listener, so loaders that hold a plain {@link ADSuyiAdListener} can pass theirs. */
    public void setAdListener(ADSuyiAdListener adListener) {
        this.adListener = adListener;
    }

    @SuppressWarnings("unchecked")
    public L getAdListener() {
        return (L) adListener;
    }

    public void setAdapterAdInfo(A adapterAdInfo) {
        this.adapterAdInfo = adapterAdInfo;
    }

    @Override
    public A getAdapterAdInfo() {
        return adapterAdInfo;
    }

    @Override
    public boolean isReleased() {
        return released;
    }

    /** Drops the listener and the platform ad. */
    public void releaseAdapter() {
        released = true;
        adListener = null;
        adapterAdInfo = null;
    }

    @Override
    public void release() {
        releaseAdapter();
    }
}
