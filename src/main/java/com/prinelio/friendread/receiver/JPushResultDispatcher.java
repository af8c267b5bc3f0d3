/*
 * Sends the results of the four JPush operations to one logging routine, which picks the log level
 * from the error code. The instance is created with the class and keeps no state, so every caller
 * shares the same object.
 */
package com.prinelio.friendread.receiver;

import android.content.Context;

import com.jess.arms.utils.LogUtils;

import cn.jpush.android.api.JPushMessage;

/**
 * Takes the results of the JPush alias, tag and mobile-number operations that
 * MyJPushMessageReceiver is handed, and logs each one (a non-zero error code as a warning).
 */
public class JPushResultDispatcher {
    private static final String TAG = "JPushResult";
    private static final JPushResultDispatcher INSTANCE = new JPushResultDispatcher();

    public static JPushResultDispatcher getInstance() {
        return INSTANCE;
    }

    public void handleAliasResult(Context context, JPushMessage message) {
        report("alias", message);
    }

    public void handleCheckTagResult(Context context, JPushMessage message) {
        report("check tag", message);
    }

    public void handleMobileNumberResult(Context context, JPushMessage message) {
        report("mobile number", message);
    }

    public void handleTagResult(Context context, JPushMessage message) {
        report("tag", message);
    }

    /**
     * Zero means success. Any other code, for example from a failed alias call, is logged as a
     * warning together with the whole message text.
     */
    private void report(String operation, JPushMessage message) {
        if (message.getErrorCode() == 0) {
            LogUtils.debugInfo(TAG, operation + " set: " + message);
        } else {
            LogUtils.warnInfo(TAG, operation + " failed: " + message);
        }
    }
}
