package com.prinelio.friendread.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jess.arms.utils.ArmsUtils;
import com.prinelio.friendread.AppTestBase;
import com.prinelio.friendread.api.OrderApi;
import com.prinelio.friendread.app.AppConfig;
import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.bean.BookRecordBean;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.dialog.ReaderVideoAdDialog;
import com.prinelio.friendread.mvp.model.BookrackModel;
import com.prinelio.friendread.mvp.model.MainModel;
import com.prinelio.friendread.mvp.ui.login.LoginActivity;
import com.prinelio.friendread.utils.BookIdUtils;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.qigou.reader.R;
import com.qigou.server.StandInServer;
import com.talriren.reader.PageView;
import com.talriren.reader.f_2;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * J14: the text reader against a stand-in server whose catalogue also holds a novel of 121
 * chapters of several pages each, so the chapter gate (every 20 chapters after the first 100) can
 * be met.
 */
public class ReaderActivityTest extends AppTestBase {

    private static final String LONG_BOOK = "9001";

    private static StandInServer longServer;
    private static String seededBaseUrl;

    @BeforeClass
    public static void startServerWithLongBook() throws Exception {
        JsonObject seed = new JsonParser().parse(new String(
                Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject book = new JsonObject();
        book.addProperty("id", LONG_BOOK);
        book.addProperty("data_type", 1);
        book.addProperty("name", "百章长卷");
        book.addProperty("author", "测试");
        book.addProperty("intro", "");
        book.addProperty("category_id", "none");
        JsonArray chapters = new JsonArray();
        for (int i = 1; i <= 121; i++) {
            JsonObject chapter = new JsonObject();
            chapter.addProperty("title", "第" + i + "章");
            StringBuilder text = new StringBuilder();
            for (int j = 1; j <= 30; j++) {
                text.append("第").append(i).append("章第").append(j).append("段，故事接着往下讲。\n");
            }
            chapter.addProperty("text", text.toString());
            chapters.add(chapter);
        }
        book.add("chapters", chapters);
        seed.getAsJsonArray("books").add(book);
        Path file = Files.createTempFile("seed-long-book", ".json");
        Files.write(file, seed.toString().getBytes(StandardCharsets.UTF_8));
        longServer = StandInServer.start(0, file.toString());
        seededBaseUrl = System.getProperty(AppConfig.API_BASE_URL_PROPERTY);
        System.setProperty(AppConfig.API_BASE_URL_PROPERTY, longServer.baseUrl());
    }

    @AfterClass
    public static void stopServerWithLongBook() {
        System.setProperty(AppConfig.API_BASE_URL_PROPERTY, seededBaseUrl);
        longServer.stop();
    }

    /** The program's start: the guest login of the splash, and the ad config that home fetches. */
    @Before
    public void startAsGuest() {
        LoginCacheUtil.setUserAgreementChecked(true);
        LoginCacheUtil.markFirstLoginDone();
        SplashActivity splash = launch(SplashActivity.class);
        idleUntil(() -> !TextUtils.isEmpty(LoginCacheUtil.getToken()) && splash.isFinishing());
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        new MainModel(ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager())
                .loadReadAdConfig().blockingFirst();
    }

    private static Intent reader(String bookId, int chapter, int page) {
        return new Intent(RuntimeEnvironment.getApplication(), ReaderActivity.class)
                .putExtra("book_id", bookId)
                .putExtra("book_part", chapter)
                .putExtra("book_page", page);
    }

    private static PageView pages(ReaderActivity activity) {
        return activity.findViewById(R.id.pv_read);
    }

    /** Waits until the page view shows a text page of the chapter. */
    private static f_2.Page waitForText(ReaderActivity activity, int chapter) {
        idleUntil(() -> {
            f_2.Page page = pages(activity).getCurrentPage();
            return page != null && page.isText() && page.getSectionId() == chapter;
        });
        return pages(activity).getCurrentPage();
    }

    @Test
    public void readsAChapterTurnsIntoTheNextAndReopensWhereItWasLeft() {
        ActivityController<ReaderActivity> controller =
                Robolectric.buildActivity(ReaderActivity.class, reader(LONG_BOOK, 2, 0)).setup();
        ReaderActivity activity = controller.get();
        f_2.Page page = waitForText(activity, 2);
        assertEquals(0, page.getTextIndex());
        String shown = TextUtils.join("", page.getLines()).replace("\u3000", "");
        assertTrue(longServer.chapterText(LONG_BOOK, 2).replaceAll("\\s", "").startsWith(shown.replaceAll("\\s", "")));

        // Turn the pages into chapter 3, then into chapter 4 (the second chapter turned into brings
        // the full-screen ad), then one page further.
        for (int chapter = 3; chapter <= 4; chapter++) {
            int next = chapter;
            idleUntil(() -> activity.readerAdapter.hasSection(next));
            while (pages(activity).getCurrentPage().getSectionId() == chapter - 1) {
                assertTrue(pages(activity).nextPage());
            }
            assertEquals(chapter, pages(activity).getCurrentPage().getSectionId());
        }
        assertTrue(pages(activity).nextPage());
        assertEquals(1, pages(activity).getCurrentPage().getTextIndex());
        // With no ad to show, the ad screen closes at once.
        ReadLockAdActivity lockAd = nextStartedActivity(ReadLockAdActivity.class);
        idleUntil(lockAd::isFinishing);

        controller.pause().stop().destroy();
        BookRecordBean record = DBManger.getInstance().getReadRecord(LONG_BOOK);
        assertEquals("4", record.getPart_id());
        assertEquals("1", record.getPart_page());
        // The reading time went to the server and came back as today's total.
        idleUntil(() -> LoginCacheUtil.getTodayReadTime() > 0);

        // Reopened as the book page does it, from the saved record.
        ReaderActivity reopened = Robolectric.buildActivity(ReaderActivity.class, reader(LONG_BOOK,
                Integer.parseInt(record.getPart_id()), Integer.parseInt(record.getPart_page()))).setup().get();
        assertEquals(1, waitForText(reopened, 4).getTextIndex());
    }

    @Test
    public void aGuestMeetsTheGateAtChapter101AndTheVideoDoesNotOpenIt() {
        ReaderActivity activity =
                Robolectric.buildActivity(ReaderActivity.class, reader(LONG_BOOK, 100, 0)).setup().get();
        waitForText(activity, 100);
        assertFalse(ShadowDialog.getLatestDialog() instanceof ReaderVideoAdDialog);

        idleUntil(() -> activity.readerAdapter.hasSection(101));
        while (pages(activity).getCurrentPage().getSectionId() == 100) {
            assertFalse(ShadowDialog.getLatestDialog() instanceof ReaderVideoAdDialog);
            assertTrue(pages(activity).nextPage());
        }
        waitForText(activity, 101);
        ReaderVideoAdDialog gate = (ReaderVideoAdDialog) ShadowDialog.getLatestDialog();
        assertNotNull(gate);
        assertTrue(gate.isShowing());

        gate.findViewById(R.id.btn_read).performClick();
        idleUntil(() -> true);
        assertTrue(gate.isShowing());
        assertFalse(DBManger.getInstance().haveReadChapterAdRecord(LONG_BOOK, "5"));
    }

    /** Logs in on the password screen, as a user would. */
    private static void logIn(String mobile, String password) {
        LoginActivity login = launch(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("k_phone", mobile));
        ((EditText) login.findViewById(R.id.et_input_password)).setText(password);
        String before = LoginCacheUtil.getToken();
        login.findViewById(R.id.btn_login).performClick();
        idleUntil(() -> LoginCacheUtil.isAccountLogin() && !TextUtils.equals(before, LoginCacheUtil.getToken()));
    }

    @Test
    public void aVipOfTheServerReadsPastTheGate() {
        longServer.createAccount("13800000014", BookIdUtils.encryptPassword("reader14"));
        logIn("13800000014", "reader14");
        // Buys a month of VIP; the server counts it once the order is paid. Logging in again
        // brings the server's VIP status to the app.
        ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager()
                .obtainRetrofitService(OrderApi.class).createAdsOrder("1", 2).blockingFirst();
        assertTrue(longServer.markOrderPaid(longServer.latestOrderId()));
        logIn("13800000014", "reader14");

        ReaderActivity activity =
                Robolectric.buildActivity(ReaderActivity.class, reader(LONG_BOOK, 101, 0)).setup().get();
        waitForText(activity, 101);
        assertFalse(ShadowDialog.getLatestDialog() instanceof ReaderVideoAdDialog);
    }

    /** Clicks the view of the dialog that shows the text. */
    private static void clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    @Test
    public void leavingOffersTheShelfAndAShelvedBookKeepsItsTextInTheDb() {
        ReaderActivity activity =
                Robolectric.buildActivity(ReaderActivity.class, reader(LONG_BOOK, 5, 0)).setup().get();
        waitForText(activity, 5);
        activity.onBackPressed();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "加入书架");
        idleUntil(activity::isFinishing);
        String userId = LoginCacheUtil.getUserId();
        assertTrue(longServer.shelfBookIds(userId).contains(LONG_BOOK));

        // Home syncs the shelf into the database; the shelved book then opens at its place and
        // keeps the chapter text it fetches.
        new BookrackModel(ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager())
                .loadCollBooks().blockingFirst();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReaderActivity.class).putExtra("book_id", LONG_BOOK);
        ReaderActivity shelved = Robolectric.buildActivity(ReaderActivity.class, intent).setup().get();
        waitForText(shelved, 5);
        BookChapterBean chapter = shelved.sectionAdapter.getItem(4);
        idleUntil(() -> !DBManger.getInstance().getChapterContents(LONG_BOOK, chapter).isEmpty());
        assertEquals(longServer.chapterText(LONG_BOOK, 5),
                DBManger.getInstance().getChapterContents(LONG_BOOK, chapter).get(0).getBook_content());
    }
}
