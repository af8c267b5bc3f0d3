// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served): loads always answer "no ad".
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

/**
 * A banner view; {@link #loadAD()} answers {@code onNoAD} on the main looper and the view stays
 * empty.
 */
public class UnifiedBannerView extends FrameLayout {

    /** Code of the "no ad" error every load answers with. */
    public static final int ERROR_NO_AD = 5004;

    private final String posId;
    private UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    /** Seconds between refreshes; ignored, since there is nothing to refresh. */
    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNoAD(new AdError(ERROR_NO_AD,
                            "no ad for position \"" + posId + "\": the GDT SDK is not available here"));
                }
            }
        });
    }

    /** Stops any pending answer. */
    public void destroy() {
        // Only drops the listener, so a pending onNoAD is skipped; the real GDT view's destroy
        // also releases the loaded banner.
        listener = null;
    }
}
