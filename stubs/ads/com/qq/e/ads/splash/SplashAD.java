// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served): loads always answer "no ad".
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

/**
 * A splash ad; {@link #fetchAndShowIn(ViewGroup)} answers {@code onNoAD} on the main looper.
 */
public class SplashAD {

    /** Code of the "no ad" error every load answers with. */
    public static final int ERROR_NO_AD = 5004;

    private final String posId;
    private final SplashADListener listener;

    /**
     * activity and fetchDelay are ignored here; the real GDT SplashAD uses fetchDelay as the time
     * limit for fetching the ad.
     */
    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(ERROR_NO_AD,
                        "no ad for position \"" + posId + "\": the GDT SDK is not available here"));
            }
        });
    }
}
