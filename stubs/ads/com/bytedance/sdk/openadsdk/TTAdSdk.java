// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): loads always answer "no ad".
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Entry point of the Pangle SDK. Init always succeeds; the ad manager hands out loaders that
 * answer "no ad".
 */
public final class TTAdSdk {

    private static final TTAdManager AD_MANAGER = new TTAdManager() {
        @Override
        public TTAdNative createAdNative(Context context) {
            return new TTAdNative();
        }
    };

    private TTAdSdk() {
    }

    /** Reports success on the main looper. */
    public static void init(Context context, TTAdConfig config, final InitCallback callback) {
        if (callback == null) {
            return;
        }
        // Always reports success on the main looper and ignores context and config, whereas the
        // real Pangle init can end in fail.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.success();
            }
        });
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    /**
     * Told how {@link #init} ended.
     */
    public interface InitCallback {

        void success();

        void fail(int code, String message);
    }
}
