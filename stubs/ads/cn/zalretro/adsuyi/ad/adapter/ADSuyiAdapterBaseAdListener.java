// Stand-in for the ADSuyi ad SDK core (cn.zalretro.adsuyi, not served): loads always answer "no ad".
package cn.zalretro.adsuyi.ad.adapter;

import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiAdListener;

/**
 * Base of the platform adapters' load listeners: keeps the platform position id and the
 * caller's listener, and turns a platform failure into an {@link ADSuyiError}.
 *
 * @param <T> the caller's listener type
 */
public abstract class ADSuyiAdapterBaseAdListener<T extends ADSuyiAdListener> {

    private final String platformPosId;
    private T adListener;

    public ADSuyiAdapterBaseAdListener(String platformPosId, T adListener) {
        this.platformPosId = platformPosId;
        this.adListener = adListener;
    }

    /** The platform key, such as "toutiao" or "gdt". */
    public abstract String getPlatform();

    public String getPlatformPosId() {
        return platformPosId;
    }

    /** Null once released. */
    public T getAdListener() {
        return adListener;
    }

    public void onAdFailed(int code, String message) {
        if (adListener != null) {
            adListener.onAdFailed(ADSuyiError.createErrorDesc(getPlatform(), platformPosId, code, message));
        }
    }

    public void release() {
        adListener = null;
    }
}
