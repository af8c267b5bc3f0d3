// Stand-in for the JPush Android SDK (cn.jpush.android, not served): no push server; setAlias answers the app's JPushMessageReceiver with success.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/**
 * Base of the app's push receiver: turns the result broadcasts of {@link JPushInterface} into
 * calls of the matching {@code on...OperatorResult} method. Register the subclass in the manifest
 * for the action {@link JPushInterface#ACTION_RECEIVE_MESSAGE}.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !JPushInterface.ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        JPushMessage message = new JPushMessage(intent.getStringExtra(JPushInterface.EXTRA_ALIAS),
                intent.getIntExtra(JPushInterface.EXTRA_SEQUENCE, 0),
                intent.getIntExtra(JPushInterface.EXTRA_ERROR_CODE, 0));
        // Only alias results are dispatched, so this stub never calls onMessage,
        // onTagOperatorResult, onCheckTagOperatorResult or onMobileNumberOperatorResult, which the
        // JPush SDK calls for custom messages and for tag and mobile-number operations.
        if (JPushInterface.OPERATION_ALIAS.equals(intent.getStringExtra(JPushInterface.EXTRA_OPERATION))) {
            onAliasOperatorResult(context, message);
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    /** A custom message from the push server (there is none here; a test may call this as JPush would). */
    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
    }
}
