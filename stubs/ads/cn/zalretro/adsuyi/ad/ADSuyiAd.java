// Stand-in for the ADSuyi ad SDK core (cn.zalretro.adsuyi, not served): loads always answer "no ad".
package cn.zalretro.adsuyi.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiAdListener;

/**
 * Common part of the ad types: the activity, the listener, and a load that always answers "no ad"
 * through {@code onAdFailed}, posted on the main looper.
 *
 * @param <L> the listener type of the ad
 */
public abstract class ADSuyiAd<L extends ADSuyiAdListener> {

    /** Code of the "no ad" failure every load answers with. */
    public static final int ERROR_NO_AD = -1;

    private final Activity activity;
    private L listener;

    protected ADSuyiAd(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    /** An ad counts as released once its activity is gone or finishing. */
    public boolean isReleased() {
        return activity == null || activity.isFinishing();
    }

    /**
     * Requests an ad for the given position id; the listener is told "no ad" on the main looper.
     */
    public void loadAd(final String posId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailed(new ADSuyiError(ERROR_NO_AD,
                            "no ad for position \"" + posId + "\": the ad SDK is not available here"));
                }
            }
        });
    }
}
