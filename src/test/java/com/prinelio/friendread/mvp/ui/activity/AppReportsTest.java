/*
 * Checks two background jobs of the app. The first is that home, opened after the first start,
 * stores the server's app version. The second is that the launch and each return from the
 * background are sent as user-switch statistics. Reports are read from the server's received
 * statistics list, counting from the size it had before the test, so reports from earlier tests
 * are ignored.
 */
package com.prinelio.friendread.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.prinelio.friendread.AppTestBase;
import com.prinelio.friendread.bean.AppVersionBean;
import com.prinelio.friendread.utils.AppUtils;
import com.tencent.mmkv.MMKV;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The update check of home, and the launch and return-to-foreground reports. */
public class AppReportsTest extends AppTestBase {

    @Test
    public void homeKeepsTheServersAppVersion() {
        // Home is opened only after the first start has accepted the agreement and a guest is
        // logged in.
        AppStart.firstStart();
        launch(MainActivity.class);

        // The version is stored in the default MMKV under app_version_info as a parcelable. The
        // test waits for it to appear and then decodes it again to read it.
        idleUntil(() -> MMKV.defaultMMKV().decodeParcelable("app_version_info", AppVersionBean.class) != null);
        AppVersionBean version = MMKV.defaultMMKV().decodeParcelable("app_version_info", AppVersionBean.class);
        assertEquals("1.0.0", version.getVersion());
        assertEquals(server.baseUrl() + "pages/download", version.getDownload_url());
    }

    @Test
    public void theLaunchAndTheReturnFromTheBackgroundAreReportedWithTheTimeSpent() {
        // Keeping this count lets switches() skip the reports sent before this test.
        int before = server.received("statistics").size();
        ActivityController<OpenNotificationActivity> screen =
                Robolectric.buildActivity(OpenNotificationActivity.class).setup();
        // Sent, and answered (the app then starts counting the time anew).
        idleUntil(() -> switches(before).size() == 1 && answered());
        Map<String, String> launch = switches(before).get(0);
        assertEquals("1", launch.get("operation_type"));
        assertEquals("1", launch.get("is_open"));
        assertEquals(AppUtils.getDeviceUuid(), launch.get("device"));

        // Five seconds on screen, then the app goes to the background and comes back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Pausing and stopping sends the app to the background. Restarting through resume brings
        // it back, and that return is the second report.
        screen.pause().stop();
        screen.restart().start().resume();
        idleUntil(() -> switches(before).size() == 2);

        Map<String, String> resume = switches(before).get(1);
        assertEquals("2", resume.get("operation_type"));
        // user_time is the whole seconds on screen since the launch report was answered, here the
        // five seconds the looper was idled.
        assertEquals("5", resume.get("user_time"));
    }

    /**
     * The launch report counts as answered once a log entry with the message onNext appears under
     * the ReportStart tag.
     */
    private static boolean answered() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ReportStart")) {
            if ("onNext".equals(item.msg)) {
                return true;
            }
        }
        return false;
    }

    /** The app-switch reports the server received since the given count. */
    private static List<Map<String, String>> switches(int before) {
        List<Map<String, String>> all = server.received("statistics");
        List<Map<String, String>> out = new ArrayList<>();
        // Scans only the entries after the saved count and keeps those whose report field is
        // user-switch, in the order received.
        for (Map<String, String> e : all.subList(before, all.size())) {
            if ("user-switch".equals(e.get("report"))) {
                out.add(e);
            }
        }
        return out;
    }
}
