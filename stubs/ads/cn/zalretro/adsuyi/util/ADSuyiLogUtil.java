// Stand-in for the ADSuyi ad SDK core (cn.zalretro.adsuyi, not served): loads always answer "no ad".
package cn.zalretro.adsuyi.util;

import android.util.Log;

/**
 * Debug logging of the ad SDK.
 */
public final class ADSuyiLogUtil {

    private static final String TAG = "ADSuyi";

    private ADSuyiLogUtil() {
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
