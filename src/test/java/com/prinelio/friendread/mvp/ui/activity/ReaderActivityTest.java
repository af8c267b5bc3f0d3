/*
 * Runs the text reader against its own server, started once for the class with book 9001 added and
 * stopped after all tests. Before each test the splash logs in a guest, the home start it queues
 * is discarded, and the ad config is loaded directly. Each test builds ReaderActivity from an
 * intent carrying book id, chapter and page. It then waits with waitForText for a text page of the
 * wanted chapter and turns pages with nextPage. The tests cover resuming from the saved record,
 * the gate at chapter 101 for a guest, a VIP reading past it, and shelving on leave.
 */
package com.prinelio.friendread.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;

import com.jess.arms.utils.ArmsUtils;
import com.prinelio.friendread.AppTestBase;
import com.prinelio.friendread.api.OrderApi;
import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.bean.BookRecordBean;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.dialog.ReaderVideoAdDialog;
import com.prinelio.friendread.mvp.model.BookrackModel;
import com.prinelio.friendread.mvp.model.MainModel;
import com.prinelio.friendread.utils.BookIdUtils;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.qigou.reader.R;
import com.qigou.server.StandInServer;
import com.talriren.reader.PageView;
import com.talriren.reader.PageAdapter;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The text reader against a stand-in server whose catalogue also holds a novel of 121
 * chapters of several pages each, so the chapter gate (every 20 chapters after the first 100) can
 * be met.
 */
public class ReaderActivityTest extends AppTestBase {

    /**
     * The id of the seeded book, used in every reader intent and record lookup here.
     */
    private static final String LONG_BOOK = "9001";

    /**
     * Kept apart from the base class's server so that the long book exists; it stays up for the
     * whole class.
     */
    private static StandInServer longServer;

    @BeforeClass
    public static void startServerWithLongBook() throws Exception {
        // Adds one more entry of 121 chapters to the seed's books array before the server starts.
        longServer = startServer(seed -> seed.getAsJsonArray("books").add(textBook(LONG_BOOK, "百章长卷", 121, 30)));
    }

    @AfterClass
    public static void stopServerWithLongBook() {
        stopServer(longServer);
    }

    /** The program's start: the guest login of the splash, and the ad config that home fetches. */
    @Before
    public void startAsGuest() {
        // Both flags are set before the splash starts, so the test expects the splash to get a
        // token and finish on its own.
        LoginCacheUtil.setUserAgreementChecked(true);
        LoginCacheUtil.markFirstLoginDone();
        SplashActivity splash = launch(SplashActivity.class);
        // Requires both a stored token and a finishing splash.
        idleUntil(() -> !TextUtils.isEmpty(LoginCacheUtil.getToken()) && splash.isFinishing());
        // Home is not needed here: its start is taken off the queue.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
        // Blocks until the ad config request completes, the step that home would otherwise take.
        new MainModel(ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager())
                .loadReadAdConfig().blockingFirst();
    }

    /**
     * book_part and book_page are put as ints.
     */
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
    private static PageAdapter.Page waitForText(ReaderActivity activity, int chapter) {
        // A page is ready only when it exists, is text and belongs to the chapter; while loading,
        // the view may hold another chapter's page.
        idleUntil(() -> {
            PageAdapter.Page page = pages(activity).getCurrentPage();
            return page != null && page.isText() && page.getSectionId() == chapter;
        });
        return pages(activity).getCurrentPage();
    }

    @Test
    public void readsAChapterTurnsIntoTheNextAndReopensWhereItWasLeft() {
        ActivityController<ReaderActivity> controller =
                Robolectric.buildActivity(ReaderActivity.class, reader(LONG_BOOK, 2, 0)).setup();
        ReaderActivity activity = controller.get();
        PageAdapter.Page page = waitForText(activity, 2);
        assertEquals(0, page.getTextIndex());
        // Full-width spaces and all whitespace are removed on both sides, so the page's start is
        // compared with the chapter text regardless of indents and line breaks.
        String shown = TextUtils.join("", page.getLines()).replace("\u3000", "");
        assertTrue(longServer.chapterText(LONG_BOOK, 2).replaceAll("\\s", "").startsWith(shown.replaceAll("\\s", "")));

        // Turn the pages into chapter 3, then into chapter 4 (the second chapter turned into brings
        // the full-screen ad), then one page further.
        for (int chapter = 3; chapter <= 4; chapter++) {
            // Copied to an effectively final local for the lambda.
            int next = chapter;
            // Waits until the adapter holds the next chapter, so that the last page of the
            // previous chapter has somewhere to turn to.
            idleUntil(() -> activity.readerAdapter.hasSection(next));
            // Pages forward while still in the previous chapter; every turn must succeed.
            while (pages(activity).getCurrentPage().getSectionId() == chapter - 1) {
                assertTrue(pages(activity).nextPage());
            }
            assertEquals(chapter, pages(activity).getCurrentPage().getSectionId());
        }
        assertTrue(pages(activity).nextPage());
        // After reaching chapter 4 at page index 0, one more turn gives index 1, which the saved
        // record must hold.
        assertEquals(1, pages(activity).getCurrentPage().getTextIndex());
        // With no ad to show, the ad screen closes at once.
        ReadLockAdActivity lockAd = nextStartedActivity(ReadLockAdActivity.class);
        idleUntil(lockAd::isFinishing);

        // The record is read only after the full teardown of the activity.
        controller.pause().stop().destroy();
        BookRecordBean record = DBManger.getInstance().getReadRecord(LONG_BOOK);
        // Chapter and page are stored as strings, 4 and 1, matching the last page shown.
        assertEquals("4", record.getPart_id());
        assertEquals("1", record.getPart_page());
        // The reading time went to the server and came back as today's total.
        idleUntil(() -> LoginCacheUtil.getTodayReadTime() > 0);

        // Reopened as the book page does it, from the saved record.
        ReaderActivity reopened = Robolectric.buildActivity(ReaderActivity.class, reader(LONG_BOOK,
                Integer.parseInt(record.getPart_id()), Integer.parseInt(record.getPart_page()))).setup().get();
        // Resuming from the record must land on page index 1 of chapter 4, not at the chapter's
        // start.
        assertEquals(1, waitForText(reopened, 4).getTextIndex());
    }

    @Test
    public void aGuestMeetsTheGateAtChapter101AndTheVideoDoesNotOpenIt() {
        // Starts at chapter 100, the last one before the gate, so no gate dialog may be showing
        // yet.
        ReaderActivity activity =
                Robolectric.buildActivity(ReaderActivity.class, reader(LONG_BOOK, 100, 0)).setup().get();
        waitForText(activity, 100);
        assertFalse(ShadowDialog.getLatestDialog() instanceof ReaderVideoAdDialog);

        idleUntil(() -> activity.readerAdapter.hasSection(101));
        // Every turn within chapter 100 must happen without the gate appearing.
        while (pages(activity).getCurrentPage().getSectionId() == 100) {
            assertFalse(ShadowDialog.getLatestDialog() instanceof ReaderVideoAdDialog);
            assertTrue(pages(activity).nextPage());
        }
        waitForText(activity, 101);
        // Entering chapter 101 raises the gate; the cast fails if the latest dialog is of another
        // type.
        ReaderVideoAdDialog gate = (ReaderVideoAdDialog) ShadowDialog.getLatestDialog();
        assertNotNull(gate);
        assertTrue(gate.isShowing());

        // After the read button and the queued work, the gate must still show, and no chapter ad
        // record is written for the book.
        gate.findViewById(R.id.btn_read).performClick();
        idleUntil(() -> true);
        assertTrue(gate.isShowing());
        assertFalse(DBManger.getInstance().haveReadChapterAdRecord(LONG_BOOK, "5"));
    }

    @Test
    public void aVipOfTheServerReadsPastTheGate() {
        // Created with the encrypted form of the same password text the login uses.
        longServer.createAccount("13800000014", BookIdUtils.encryptPassword("reader14"));
        loginWithPassword("13800000014", "reader14");
        // Buys a month of VIP; the server counts it once the order is paid. Logging in again
        // brings the server's VIP status to the app.
        ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager()
                .obtainRetrofitService(OrderApi.class).createAdsOrder("1", 2).blockingFirst();
        assertTrue(longServer.markOrderPaid(longServer.latestOrderId()));
        // The second login is what brings the paid VIP status into the app.
        loginWithPassword("13800000014", "reader14");

        ReaderActivity activity =
                Robolectric.buildActivity(ReaderActivity.class, reader(LONG_BOOK, 101, 0)).setup().get();
        // A VIP opens chapter 101 directly, and the gate must not appear.
        waitForText(activity, 101);
        assertFalse(ShadowDialog.getLatestDialog() instanceof ReaderVideoAdDialog);
    }

    @Test
    public void leavingOffersTheShelfAndAShelvedBookKeepsItsTextInTheDb() {
        ReaderActivity activity =
                Robolectric.buildActivity(ReaderActivity.class, reader(LONG_BOOK, 5, 0)).setup().get();
        waitForText(activity, 5);
        // Back offers the shelf; choosing it finishes the reader and puts the book on the guest's
        // server shelf.
        activity.onBackPressed();
        click(ShadowDialog.getLatestDialog(), "加入书架");
        idleUntil(activity::isFinishing);
        String userId = LoginCacheUtil.getUserId();
        assertTrue(longServer.shelfBookIds(userId).contains(LONG_BOOK));

        // Home syncs the shelf into the database; the shelved book then opens at its place and
        // keeps the chapter text it fetches.
        new BookrackModel(ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager())
                .loadCollBooks().blockingFirst();
        // Carries no chapter or page, so the shelved book is expected to open where it was left,
        // at chapter 5.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReaderActivity.class).putExtra("book_id", LONG_BOOK);
        ReaderActivity shelved = Robolectric.buildActivity(ReaderActivity.class, intent).setup().get();
        waitForText(shelved, 5);
        // Catalogue positions start at 0, so position 4 is chapter 5.
        BookChapterBean chapter = shelved.sectionAdapter.getItem(4);
        // The fetched text reaches the database asynchronously, so the test waits before comparing
        // it with the server's chapter text.
        idleUntil(() -> !DBManger.getInstance().getChapterContents(LONG_BOOK, chapter).isEmpty());
        assertEquals(longServer.chapterText(LONG_BOOK, 5),
                DBManger.getInstance().getChapterContents(LONG_BOOK, chapter).get(0).getBook_content());
    }
}
