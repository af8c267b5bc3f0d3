// Stand-in for the JPush Android SDK (cn.jpush.android, not served): no push server; setAlias answers the app's JPushMessageReceiver with success.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Push operations of the app. There is no push server here: every operation succeeds at once.
 * Its result goes, on the main looper, as a broadcast with action {@link #ACTION_RECEIVE_MESSAGE}
 * limited to the app's package, to the {@code JPushMessageReceiver} the manifest registers for
 * that action.
 */
public final class JPushInterface {

    /** The action the manifest registers the app's {@code JPushMessageReceiver} for. */
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    /** Extra naming the operation, such as {@link #OPERATION_ALIAS}. */
    public static final String EXTRA_OPERATION = "cn.jpush.android.OPERATION";

    /** Extras holding the fields of the {@link JPushMessage} result. */
    public static final String EXTRA_ALIAS = "cn.jpush.android.ALIAS";
    public static final String EXTRA_SEQUENCE = "cn.jpush.android.SEQUENCE";
    public static final String EXTRA_ERROR_CODE = "cn.jpush.android.ERROR_CODE";

    public static final String OPERATION_ALIAS = "alias";

    private JPushInterface() {
    }

    /**
     * Sets the device's alias; the receiver's {@code onAliasOperatorResult} gets error code 0.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        if (context == null) {
            return;
        }
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final Intent intent = new Intent(ACTION_RECEIVE_MESSAGE)
                .setPackage(appContext.getPackageName())
                .putExtra(EXTRA_OPERATION, OPERATION_ALIAS)
                .putExtra(EXTRA_ALIAS, alias)
                .putExtra(EXTRA_SEQUENCE, sequence)
                .putExtra(EXTRA_ERROR_CODE, 0);
        // The result is always error code 0 and is posted on the main looper with no network call,
        // whereas the JPush SDK sends the alias to its server and can report a nonzero error code.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                appContext.sendBroadcast(intent);
            }
        });
    }
}
