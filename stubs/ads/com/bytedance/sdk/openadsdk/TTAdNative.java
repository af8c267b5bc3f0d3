// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): loads always answer "no ad".
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Loads ads. Every load answers the listener with {@code onError(-1, "no ad")} on the main looper.
 */
public class TTAdNative {

    /** Code of the "no ad" error every load answers with. */
    public static final int ERROR_NO_AD = -1;

    private static final String NO_AD = "no ad: the Pangle SDK is not available here";

    TTAdNative() {
    }

    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener) {
        loadSplashAd(adSlot, listener, 0);
    }

    /**
     * Ignores the slot and timeout and only ever posts onError(-1, ...), unlike Pangle, which
     * requests an ad and can answer onSplashAdLoad or onTimeout.
     */
    public void loadSplashAd(AdSlot adSlot, final SplashAdListener listener, int timeoutMillis) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(ERROR_NO_AD, NO_AD);
            }
        });
    }

    /**
     * Never calls onNativeExpressAdLoad, unlike Pangle, which requests banner ads.
     */
    public void loadBannerExpressAd(AdSlot adSlot, final NativeExpressAdListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(ERROR_NO_AD, NO_AD);
            }
        });
    }

    /**
     * Told how a splash load ended.
     */
    public interface SplashAdListener {

        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    /**
     * Told how an express (template) ad load ended.
     */
    public interface NativeExpressAdListener {

        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
