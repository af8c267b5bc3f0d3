/*
 * Covers push in three parts. The first start's alias request is checked through its result in the
 * JPushResult log tag. A custom message is handed straight to MyJPushMessageReceiver.onMessage and
 * becomes one notification. The notification screen's button opens the system settings. The
 * message body is JSON with desc and url: desc is the text and fills the title template, and url
 * picks the second activity in the notification's intent stack.
 */
package com.prinelio.friendread.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.prinelio.friendread.AppTestBase;
import com.prinelio.friendread.receiver.MyJPushMessageReceiver;
import com.prinelio.friendread.utils.AppUtils;
import com.qigou.reader.R;

import java.util.List;

import cn.jpush.android.api.CustomMessage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Push: the device alias set at start, a pushed message shown as a notification, the notification settings. */
public class PushTest extends AppTestBase {

    @Test
    public void theStartSetsTheDeviceAliasAndThePushReceiverGetsTheResult() {
        AppStart.firstStart();
        String device = AppUtils.getDeviceUuid();
        // Polls the log rather than a callback; success is a line starting with alias set that
        // names this device's uuid.
        idleUntil(() -> {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JPushResult")) {
                if (item.msg.startsWith("alias set") && item.msg.contains("alias=" + device)) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void aPushedMessageIsNotifiedAndItsTapOpensHomeThenTheMessages() {
        AppStart.firstStart();
        Application app = RuntimeEnvironment.getApplication();
        CustomMessage push = new CustomMessage();
        push.message = "{\"desc\":\"你有一条新回复\",\"url\":\"qigou://qigou/message\"}";

        // Called on a new receiver directly instead of through a broadcast, so no push service is
        // involved.
        new MyJPushMessageReceiver().onMessage(app, push);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("你有一条新回复", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertEquals(app.getString(R.string.new_message_notification_title_template, "你有一条新回复"),
                String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)));
        // The pending intent holds a stack: home first, then the screen chosen by the url, so the
        // target opens over home.
        Intent[] opened = shadowOf(notification.contentIntent).getSavedIntents();
        assertEquals(MainActivity.class.getName(), opened[0].getComponent().getClassName());
        assertEquals(MyMessageActivity.class.getName(), opened[1].getComponent().getClassName());
        // A pushed web link opens in the app's web view.
        push.message = "{\"desc\":\"活动\",\"url\":\"https://www.example.com/act\"}";
        new MyJPushMessageReceiver().onMessage(app, push);
        assertEquals(WebViewActivity.class.getName(), shadowOf(shadowOf(manager).getAllNotifications().get(0)
                .contentIntent).getSavedIntents()[1].getComponent().getClassName());
    }

    @Test
    public void theNotificationScreenOpensTheSystemSettingsOfTheApp() {
        OpenNotificationActivity screen = launch(OpenNotificationActivity.class);

        screen.findViewById(R.id.btn_setting).performClick();

        // getNextStartedActivity takes the intent off the queue of started activities.
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(screen.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        // Tested as a bit, since other flags may be set as well.
        assertTrue((settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
