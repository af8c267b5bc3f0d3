/*
 * Shares one StandInServer among tests. It starts when the class initializes, and its address is
 * passed in a system property that AppConfig names. A test may run a second server on an edited
 * seed and switch back. Helpers drive the app as a user would and wait with idleUntil, which
 * alternates main-looper idling with short sleeps. callServer reaches the server directly. After
 * each test, resetSingletons first idles briefly and then clears library and app singletons and
 * stored files, so the old test's pending work finishes before its state goes.
 */
package com.prinelio.friendread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jess.arms.utils.ArmsUtils;
import com.prinelio.friendread.analytics.StatsReporter;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.app.AppConfig;
import com.prinelio.friendread.mvp.ui.activity.MainActivity;
import com.prinelio.friendread.mvp.ui.activity.SplashActivity;
import com.prinelio.friendread.mvp.ui.login.LoginActivity;
import com.prinelio.friendread.mvp.ui.login.LoginCodeActivity;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.qigou.reader.R;
import com.qigou.server.StandInServer;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Scanner;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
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

    /**
     * Started during class initialization, so the property is set before any test method runs.
     */
    protected static final StandInServer server = startServer();

    /** Runs before Robolectric creates the Application, so the app reads the server's address. */
    @BeforeClass
    public static void pointAppAtServer() {
        // startServer(change) repoints the property. Setting it here makes each class begin at the
        // shared server whatever the class before left.
        System.setProperty(AppConfig.API_BASE_URL_PROPERTY, server.baseUrl());
    }

    private static StandInServer startServer() {
        try {
            // The seed path is relative, so it resolves against the working directory.
            StandInServer started = StandInServer.start(0, "stubs/server/seed.json");
            System.setProperty(AppConfig.API_BASE_URL_PROPERTY, started.baseUrl());
            return started;
        } catch (Exception e) {
            // A failure here fails class initialization, and with it every test of every subclass.
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds, waiting for background work; 30 s at most. */
    protected static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            // Runs every task due on the main looper, including tasks that other threads posted
            // since the last pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws, which ends the loop.
                fail("condition not met within 30 s");
            }
            try {
                // The sleep gives other threads time to post before the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag and returns without checking the condition again.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        // The default intent simply names the class.
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits for the next activity that the app starts and takes it off the list of started ones. */
    protected static Intent nextStartedIntent() {
        // ARouter runs its interceptors on its own thread before it starts the activity.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The peek waits, and the get removes the intent, so each started activity is handed out
        // only once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Takes the next activity that the app started, checks that it is of the class, and starts it. */
    protected static <T extends Activity> T nextStartedActivity(Class<T> cls) {
        Intent intent = nextStartedIntent();
        // Compares class names, so a different screen started first fails the test here.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return launch(cls, intent);
    }

    /** Logs in on the password screen, as a user does. */
    protected static void loginWithPassword(String mobile, String password) {
        // Only the password is typed in; the number reaches the screen as the k_phone extra.
        LoginActivity login = launch(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("k_phone", mobile));
        ((EditText) login.findViewById(R.id.et_input_password)).setText(password);
        // The token is read before the click. Login must change it, so an account that was already
        // logged in does not end the wait early.
        String before = LoginCacheUtil.getToken();
        login.findViewById(R.id.btn_login).performClick();
        idleUntil(() -> LoginCacheUtil.isAccountLogin() && !TextUtils.equals(before, LoginCacheUtil.getToken()));
    }

    /**
     * Starts another stand-in server on the seed as the change leaves it, and points the app at it
     * until {@link #stopServer}.
     */
    protected static StandInServer startServer(Consumer<JsonObject> change) throws Exception {
        // Parsed fresh each call, so one test's edits never reach the shared seed file.
        JsonObject seed = JsonParser.parseString(new String(
                Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(seed);
        // Each call writes its own temp file, so servers with different seeds do not share one.
        Path file = Files.createTempFile("seed", ".json");
        Files.write(file, seed.toString().getBytes(StandardCharsets.UTF_8));
        StandInServer started = StandInServer.start(0, file.toString());
        System.setProperty(AppConfig.API_BASE_URL_PROPERTY, started.baseUrl());
        return started;
    }

    /** Stops a server of {@link #startServer} and points the app back at the shared one. */
    protected static void stopServer(StandInServer other) {
        // The property is restored first, so nothing reads the address of a server that is
        // stopping.
        System.setProperty(AppConfig.API_BASE_URL_PROPERTY, server.baseUrl());
        other.stop();
    }

    /** A text book for a seed: its chapters of numbered paragraphs. */
    protected static JsonObject textBook(String id, String name, int chapterCount, int paragraphs) {
        JsonObject book = new JsonObject();
        book.addProperty("id", id);
        book.addProperty("data_type", 1);
        book.addProperty("name", name);
        book.addProperty("author", "测试");
        book.addProperty("intro", "");
        book.addProperty("category_id", "none");
        JsonArray chapters = new JsonArray();
        for (int i = 1; i <= chapterCount; i++) {
            JsonObject chapter = new JsonObject();
            chapter.addProperty("title", "第" + i + "章");
            StringBuilder text = new StringBuilder();
            for (int j = 1; j <= paragraphs; j++) {
                // Paragraphs end in \n and carry their chapter and position, so 3 chapters of 2
                // give 6 distinct paragraphs a test can look for.
                text.append("第").append(i).append("章第").append(j).append("段，故事接着往下讲。\n");
            }
            chapter.addProperty("text", text.toString());
            chapters.add(chapter);
        }
        book.add("chapters", chapters);
        return book;
    }

    /**
     * The program's start on a device that has been through its first start (agreement, client
     * config, reading preference): the splash logs the guest in and hands over to home.
     */
    protected static MainActivity startHome() {
        firstStartDone();
        SplashActivity splash = launch(SplashActivity.class);
        // The splash finishing marks the hand-over to the next screen.
        idleUntil(splash::isFinishing);
        return nextStartedActivity(MainActivity.class);
    }

    protected static void firstStartDone() {
        // Allowed on the first start: home asks for it only then, or its request screen comes first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginCacheUtil.setUserAgreementChecked(true);
        LoginCacheUtil.markFirstLoginDone();
        // Fetches the client config through the app's own Retrofit service and blocks until it
        // arrives, so the config is stored before the splash starts.
        LoginCacheUtil.setClientConfig(ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager().obtainRetrofitService(UserApi.class).loadClientConfig().blockingFirst().data);
    }

    /** Logs in with an SMS code on the app's own login screen, as a user does. */
    protected static void loginAsAccount(String mobile) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginCodeActivity.class);
        intent.putExtra("k_phone", mobile);
        LoginCodeActivity login = launch(LoginCodeActivity.class, intent);
        // Waits until the server holds a code for this number, then types it in.
        idleUntil(() -> server.lastSmsCode(mobile) != null);
        ((EditText) login.findViewById(R.id.et_input_code)).setText(server.lastSmsCode(mobile));
        login.findViewById(R.id.btn_login).performClick();
        // Returns as soon as any account login is recorded.
        idleUntil(LoginCacheUtil::isAccountLogin);
    }

    protected static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** Whether a shown TextView under the view contains the text. */
    protected static boolean shows(View view, String text) {
        // isShown checks the whole chain of parents, so text under a hidden ancestor does not
        // count.
        if (view == null || !view.isShown()) {
            return false;
        }
        // contains: part of a longer text is enough, unlike find.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The TextView under the view whose text is the text, or null. */
    protected static View find(View view, String text) {
        // contentEquals takes any CharSequence, so styled text matches by its characters.
        // Visibility is not checked here.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the view of the dialog whose text is the text. */
    protected static void click(Dialog dialog, String text) {
        assertNotNull("no dialog is shown", dialog);
        View view = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("nothing shows " + text, view);
        view.performClick();
    }

    /**
     * Calls the stand-in server as another screen or device would: a form POST (a GET without a
     * form) with the session token; returns the body, whose status must be 1.
     */
    protected static String callServer(String path, String token, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        if (token != null) {
            http.setRequestProperty("token", token);
        }
        // Without a form the request stays a GET, the HttpURLConnection default.
        if (form != null) {
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = http.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws on an HTTP error status. The \A delimiter makes next() return the
        // whole body at once.
        try (Scanner in = new Scanner(http.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            String body = in.next();
            // The body is the message, so a wrong status shows what the server answered.
            assertEquals(body, 1, JsonParser.parseString(body).getAsJsonObject().get("status").getAsInt());
            return body;
        }
    }

    /**
     * StatsReporter takes the app component of the application that first used it, maybe one that
     * a test pointed at a server of its own: it reports through this test's application.
     */
    @Before
    public void reportThroughThisApplication() throws Exception {
        Field component = StatsReporter.class.getDeclaredField("appComponent");
        component.setAccessible(true);
        // The field is set on the singleton through reflection, using the field name as declared
        // in StatsReporter.
        component.set(StatsReporter.getInstance(), ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()));
    }

    /** The app keeps singletons across Robolectric's per-test applications: start each test clean. */
    @After
    public void resetSingletons() throws Exception {
        // Work the test left under way (answers, layouts, callbacks) runs while its application is
        // still there; then the screens' timers stop, or they would post into the next test's start.
        long settled = System.currentTimeMillis() + 300;
        // Idles for 300 ms of wall time, so tasks posted during that span still run.
        idleUntil(() -> System.currentTimeMillis() > settled);
        Schedulers.shutdown();
        // Shutting down and restarting RxJava's standard schedulers ends the finished test's
        // worker threads.
        Schedulers.start();
        setStatic("com.alibaba.android.arouter.launcher.ARouter", "hasInit", false);
        setStatic("com.alibaba.android.arouter.launcher._ARouter", "hasInit", false);
        // Else the next test's routes may pass before its interceptors are loaded again.
        setStatic("com.alibaba.android.arouter.core.InterceptorServiceImpl", "interceptorHasInit", false);
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        // ARouter's init flags and its route warehouse are cleared so that the next test's
        // Application initializes ARouter again.
        clear.invoke(null);
        // A new default EventBus drops the subscribers that the old test's screens registered.
        setStatic("org.greenrobot.eventbus.EventBus", "defaultInstance", null);
        setStatic("com.prinelio.friendread.bean.dao.DBManger", "sDBManger", null);
        setStatic("com.prinelio.friendread.bean.dao.DaoDbHelper", "sInstance", null);
        // These app singletons may hold the old Application or its database, so they are created
        // again on next use.
        setStatic("com.prinelio.friendread.utils.ReadSettings", "instance", null);
        // A click's guards outlast the test that clicked: the next test's first click must count.
        setStatic("com.prinelio.friendread.utils.FastClickGuard", "lastClickTime", 0L);
        setStatic("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        // Releases Glide's singleton, which was built on the finished test's Application.
        Glide.tearDown();
        // The app's stored state lives in files that outlast a test: each test starts as a new install.
        deleteRecursively(new File(RuntimeEnvironment.getApplication().getFilesDir(), "mmkv"));
        deleteRecursively(new File(AppConfig.basePath));
        // The database has to go along with the files, or the next test would still start with the
        // old rows.
        RuntimeEnvironment.getApplication().deleteDatabase("TingShuo_DB.db");
        // Clears the dialogs recorded so far, so getLatestDialog in the next test sees only its
        // own dialogs.
        ShadowDialog.reset();
    }

    private static void deleteRecursively(File file) {
        // listFiles is null for a plain file or a missing path, which ends the recursion there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    private static void setStatic(String className, String field, Object value) throws Exception {
        // getDeclaredField finds only fields declared in that class itself; a missing class or
        // field throws and fails the @After.
        Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }
}
