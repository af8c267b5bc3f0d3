/*
 * Receives push SDK callbacks: custom messages are turned into notifications by
 * NotificationHelper, and the four operation-result callbacks (alias, tag check, mobile number,
 * tag) are each handed to the JPushResultDispatcher singleton before the superclass handling runs.
 */
package com.prinelio.friendread.receiver;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 支持调用极光推送的后台功能
 */
public class MyJPushMessageReceiver extends JPushMessageReceiver {

    /**
     * A custom message from the push server: its JSON body (desc, url) is shown as a new-message
     * notification.
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // The raw message text goes to the helper as JSON, and the badge number is always 1 here.
        NotificationHelper.showNewMessageNotification(context, customMessage.message, 1);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // The dispatcher sees the result first and the superclass default runs after it; all four
        // result callbacks keep this order.
        JPushResultDispatcher.getInstance().handleAliasResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        JPushResultDispatcher.getInstance().handleCheckTagResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        JPushResultDispatcher.getInstance().handleMobileNumberResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        JPushResultDispatcher.getInstance().handleTagResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }
}
