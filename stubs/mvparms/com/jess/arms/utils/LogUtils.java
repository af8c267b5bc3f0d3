// Stand-in for MVPArms (me.jessyan:arms 2.5.x, not served): logging helpers.
package com.jess.arms.utils;

import android.util.Log;

/**
 * Writes to android.util.Log; a null message is logged as "null".
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void debugInfo(String tag, String msg) {
        // MVPArms skips empty messages; this always logs.
        Log.d(tag, String.valueOf(msg));
    }

    public static void warnInfo(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
