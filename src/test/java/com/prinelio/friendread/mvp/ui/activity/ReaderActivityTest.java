package com.prinelio.friendread.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinelio.friendread.AppTestBase;
import com.prinelio.friendread.app.AppConfig;
import com.prinelio.friendread.bean.BookRecordBean;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.dialog.ReaderVideoAdDialog;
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
 * chapters, so the chapter gate (every 20 chapters after the first 100) can be met.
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
            chapter.addProperty("text", "第" + i + "章的正文。");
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

    /** The program's start: the guest login of the splash, then home, which fetches the ad config. */
    @Before
    public void startAsGuest() {
        LoginCacheUtil.setUserAgreementChecked(true);
        LoginCacheUtil.markFirstLoginDone();
        SplashActivity splash = launch(SplashActivity.class);
        idleUntil(() -> !TextUtils.isEmpty(LoginCacheUtil.getToken()) && splash.isFinishing());
        nextStartedActivity(MainActivity.class);
        idleUntil(() -> LoginCacheUtil.getReadAdConfig() != null);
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
                Robolectric.buildActivity(ReaderActivity.class, reader("101", 2, 0)).setup();
        ReaderActivity activity = controller.get();
        f_2.Page page = waitForText(activity, 2);
        assertEquals(0, page.getTextIndex());
        String shown = TextUtils.join("", page.getLines()).replace("\u3000", "");
        assertTrue(longServer.chapterText("101", 2).replaceAll("\\s", "").startsWith(shown.replaceAll("\\s", "")));

        // Turn the pages of chapter 2 until the reader is in chapter 3, then one page further.
        idleUntil(() -> activity.readerAdapter.hasSection(3));
        while (pages(activity).getCurrentPage().getSectionId() == 2) {
            assertTrue(pages(activity).nextPage());
        }
        assertEquals(3, pages(activity).getCurrentPage().getSectionId());
        boolean secondPage = pages(activity).nextPage() && pages(activity).getCurrentPage().getSectionId() == 3;
        int savedPage = secondPage ? 1 : 0;

        controller.pause().stop().destroy();
        BookRecordBean record = DBManger.getInstance().getReadRecord("101");
        assertEquals("3", record.getPart_id());
        assertEquals(String.valueOf(savedPage), record.getPart_page());
        // The reading time went to the server and came back as today's total.
        idleUntil(() -> LoginCacheUtil.getTodayReadTime() > 0);

        // Reopened as the book page does it, from the saved record.
        ReaderActivity reopened = Robolectric.buildActivity(ReaderActivity.class, reader("101",
                Integer.parseInt(record.getPart_id()), Integer.parseInt(record.getPart_page()))).setup().get();
        assertEquals(savedPage, waitForText(reopened, 3).getTextIndex());
    }

    @Test
    public void aGuestMeetsTheGateAtChapter101AndTheVideoDoesNotOpenIt() {
        ReaderActivity activity =
                Robolectric.buildActivity(ReaderActivity.class, reader(LONG_BOOK, 100, 0)).setup().get();
        waitForText(activity, 100);
        assertFalse(ShadowDialog.getLatestDialog() instanceof ReaderVideoAdDialog);

        idleUntil(() -> activity.readerAdapter.hasSection(101));
        assertTrue(pages(activity).nextPage());
        waitForText(activity, 101);
        ReaderVideoAdDialog gate = (ReaderVideoAdDialog) ShadowDialog.getLatestDialog();
        assertNotNull(gate);
        assertTrue(gate.isShowing());

        gate.findViewById(R.id.btn_read).performClick();
        idleUntil(() -> true);
        assertTrue(gate.isShowing());
        assertFalse(DBManger.getInstance().haveReadChapterAdRecord(LONG_BOOK, "5"));
    }
}
