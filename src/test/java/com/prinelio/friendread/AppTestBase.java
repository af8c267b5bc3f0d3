package com.prinelio.friendread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.bumptech.glide.Glide;
import com.prinelio.friendread.app.AppConfig;
import com.prinelio.friendread.mvp.ui.login.LoginCodeActivity;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.qigou.reader.R;
import com.qigou.server.StandInServer;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Base of the app's tests: the stand-in server on a free loopback port, the app pointed at it
 * through the base-URL setting, and helpers to start screens and wait for their network work.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final StandInServer server = startServer();

    /** Runs before Robolectric creates the Application, so the app reads the server's address. */
    @BeforeClass
    public static void pointAppAtServer() {
        System.setProperty(AppConfig.API_BASE_URL_PROPERTY, server.baseUrl());
    }

    private static StandInServer startServer() {
        try {
            StandInServer started = StandInServer.start(0, "stubs/server/seed.json");
            System.setProperty(AppConfig.API_BASE_URL_PROPERTY, started.baseUrl());
            return started;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds, waiting for background work; 30 s at most. */
    protected static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within 30 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Takes the next activity that the app started, checks that it is of the class, and starts it. */
    protected static <T extends Activity> T nextStartedActivity(Class<T> cls) {
        // ARouter runs its interceptors on its own thread before it starts the activity.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return launch(cls, intent);
    }

    /** Logs in with an SMS code on the app's own login screen, as a user does. */
    protected static void loginAsAccount(String mobile) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginCodeActivity.class);
        intent.putExtra("k_phone", mobile);
        LoginCodeActivity login = launch(LoginCodeActivity.class, intent);
        idleUntil(() -> server.lastSmsCode(mobile) != null);
        ((EditText) login.findViewById(R.id.et_input_code)).setText(server.lastSmsCode(mobile));
        login.findViewById(R.id.btn_login).performClick();
        idleUntil(LoginCacheUtil::isAccountLogin);
    }

    /** The app keeps singletons across Robolectric's per-test applications: start each test clean. */
    @After
    public void resetSingletons() throws Exception {
        // Work the test left queued (layouts, callbacks) runs while its application is still there.
        shadowOf(Looper.getMainLooper()).idle();
        setStatic("com.alibaba.android.arouter.launcher.ARouter", "hasInit", false);
        setStatic("com.alibaba.android.arouter.launcher._ARouter", "hasInit", false);
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
        setStatic("org.greenrobot.eventbus.EventBus", "defaultInstance", null);
        setStatic("com.prinelio.friendread.bean.dao.DBManger", "sDBManger", null);
        setStatic("com.prinelio.friendread.bean.dao.DaoDbHelper", "sInstance", null);
        Glide.tearDown();
        // The app's stored state lives in files that outlast a test: each test starts as a new install.
        deleteRecursively(new File(RuntimeEnvironment.getApplication().getFilesDir(), "mmkv"));
        deleteRecursively(new File(AppConfig.basePath));
        RuntimeEnvironment.getApplication().deleteDatabase("TingShuo_DB.db");
        ShadowDialog.reset();
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    private static void setStatic(String className, String field, Object value) throws Exception {
        Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }
}
