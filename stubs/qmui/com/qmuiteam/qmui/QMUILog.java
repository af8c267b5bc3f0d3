// Stand-in for QMUI 1.x (com.qmuiteam:qmui, not served for android.support): the log helper.
package com.qmuiteam.qmui;

import android.util.Log;

/**
 * Logging through {@link android.util.Log}; the message is a format string when arguments are
 * given.
 */
public class QMUILog {

    private QMUILog() {
    }

    public static void w(String tag, String msg, Object... args) {
        Log.w(tag, args == null || args.length == 0 ? msg : String.format(msg, args));
    }
}
