/*
 * Exercises the comic reader against the test server: paging a free comic and resuming it, the buy
 * panel for a paid chapter with too few or enough coins, and a drag that must not open the menu.
 * Accounts are created on the server, credited and logged in through the app; ComicActivity is
 * launched with a book id and, for paid chapters, a chapter number. The helpers reach into
 * ComicViewLayout by child index: child 0 is the page RecyclerView and the first child of child 1
 * is the page counter. Taps and drags are built as MotionEvents dispatched straight to that list.
 */
package com.prinelio.friendread.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinelio.friendread.AppTestBase;
import com.prinelio.friendread.mvp.ui.adapter.ComicViewAdapterImpl;
import com.prinelio.friendread.widget.comic.ComicViewLayout;
import com.qigou.reader.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The comic reader against the stand-in server. Comic 202 is free; comic 201 has two free
 * chapters and then costs 30 book coins a chapter.
 */
public class ComicActivityTest extends AppTestBase {

    /** Pages through a free chapter, goes on to the next one, and a new reader resumes there. */
    @Test
    public void freeComicPagesThroughAndReopensAtTheSavedChapter() {
        loginAsAccount("13800016001");
        ComicActivity comic = launch(ComicActivity.class, comicIntent("202"));
        RecyclerView list = pageList(comic);
        // A page path holds "/book/chapter/", so "/202/1/" means chapter 1 of comic 202 has
        // loaded.
        idleUntil(() -> firstPage(list).contains("/202/1/"));
        assertEquals("1/3", counter(comic).getText().toString());

        // A tap low on the list, at 7/8 of its height, turns to the next page: 1/3 becomes 2/3.
        tap(list, 7 / 8f);
        assertEquals("2/3", counter(comic).getText().toString());

        // A tap in the middle shows the menu; withText finds "下一话" only while it is shown.
        tap(list, 1 / 2f);
        withText(comic.getWindow().getDecorView(), "下一话").performClick();
        idleUntil(() -> firstPage(list).contains("/202/2/"));

        // A new reader for the same comic, given no chapter, must open at chapter 2, where the
        // first one left off.
        ComicActivity reopened = launch(ComicActivity.class, comicIntent("202"));
        RecyclerView again = pageList(reopened);
        idleUntil(() -> firstPage(again).contains("/202/2/"));
        assertTrue(((ComicViewAdapterImpl) again.getAdapter()).isCanRead());
    }

    /** Too few coins: the buy panel offers a top-up instead, and the chapter stays locked. */
    @Test
    public void paidChapterIsRefusedForWantOfCoins() {
        loginAsAccount("13800016002");
        // book_part 3 is the chapter after the two free ones, so the buy panel appears.
        ComicActivity comic = launch(ComicActivity.class, comicIntent("201").putExtra("book_part", 3));
        TextView buy = comic.findViewById(R.id.buy_comic_part_btn);
        idleUntil(() -> buy.isShown());
        assertEquals("余额不足，去充值", buy.getText().toString());
        // The new account holds no coins, so the button offers a top-up.
        assertEquals("余额：0漫画币", ((TextView) comic.findViewById(R.id.buy_comic_part_balance_tv)).getText().toString());
        assertFalse(((ComicViewAdapterImpl) pageList(comic).getAdapter()).isCanRead());

        // Clears earlier started activities, so nextStartedIntent returns the one the buy click
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        buy.performClick();
        assertEquals(MyBookCoinActivity.class.getName(), nextStartedIntent().getComponent().getClassName());
    }

    /** The balance kept on the phone is old: the server refuses, and the chapter stays locked. */
    @Test
    public void serverRefusesAPurchaseTheCoinsNoLongerCover() {
        String userId = account("13800016003", 30);
        // Taken after the login, so the app still holds a balance of 30 while the server holds 30
        // − 30 = 0.
        server.credit(userId, 0, -30, 0);
        ComicActivity comic = launch(ComicActivity.class, comicIntent("201").putExtra("book_part", 3));
        TextView buy = comic.findViewById(R.id.buy_comic_part_btn);
        // "确认购买" shows because the app's balance of 30 covers the 30-coin chapter.
        idleUntil(() -> buy.isShown() && "确认购买".equals(buy.getText().toString()));

        buy.performClick();
        // The server refuses; the wait ends on its toast with the buy panel still up.
        idleUntil(() -> "书币不足".equals(ShadowToast.getTextOfLatestToast()) && buy.isShown());
        assertFalse(((ComicViewAdapterImpl) pageList(comic).getAdapter()).isCanRead());
        // Still 0 on the server, so nothing was spent.
        assertEquals(0L, ((Number) server.user(userId).get("book_coin")).longValue());
    }

    /** Enough coins: buying spends them on the server and opens the chapter. */
    @Test
    public void buyingAChapterSpendsTheCoinsAndUnlocksIt() {
        String userId = account("13800016004", 30);
        // 30 coins pay for exactly one chapter.
        ComicActivity comic = launch(ComicActivity.class, comicIntent("201").putExtra("book_part", 3));
        TextView buy = comic.findViewById(R.id.buy_comic_part_btn);
        idleUntil(() -> buy.isShown() && "确认购买".equals(buy.getText().toString()));

        buy.performClick();
        RecyclerView list = pageList(comic);
        idleUntil(() -> ((ComicViewAdapterImpl) list.getAdapter()).isCanRead());
        assertFalse(buy.isShown());
        assertTrue(firstPage(list).contains("/201/3/"));
        // 30 − 30 leaves 0 coins on the server after the purchase.
        assertEquals(0L, ((Number) server.user(userId).get("book_coin")).longValue());
    }

    /** A vertical drag through the middle scrolls the pages; it opens no menu, as a tap there does. */
    @Test
    public void aVerticalDragOpensNoMenu() {
        loginAsAccount("13800016005");
        ComicActivity comic = launch(ComicActivity.class, comicIntent("202"));
        RecyclerView list = pageList(comic);
        idleUntil(() -> firstPage(list).contains("/202/1/"));
        long now = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        // Down at 70% of the height, move to 40%, up at 40% over 60 ms: a vertical drag of 30% of
        // the list's height.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, list.getHeight() * 0.7f, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_MOVE, x, list.getHeight() * 0.4f, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, x, list.getHeight() * 0.4f, 0));
        // Runs what the gesture queued on the main looper, so anything a tap would show has had
        // its chance to appear.
        shadowOf(Looper.getMainLooper()).idle();

        // "上一话" is a menu button; withText returns null, so no shown view carries it.
        assertEquals(null, withText(comic.getWindow().getDecorView(), "上一话"));
    }

    /** Logs in, through the app's login screen, to a new account holding these book coins. */
    private static String account(String mobile, long coins) {
        String userId = server.createAccount(mobile, "x");
        // Only the third amount is set; these tests read it back as book_coin.
        server.credit(userId, 0, coins, 0);
        loginAsAccount(mobile);
        return userId;
    }

    private static Intent comicIntent(String bookId) {
        return new Intent(RuntimeEnvironment.getApplication(), ComicActivity.class).putExtra("book_id", bookId);
    }

    private static RecyclerView pageList(ComicActivity comic) {
        // Child 0 of the layout is the page list.
        return (RecyclerView) ((ViewGroup) comic.findViewById(R.id.comic_view_layout)).getChildAt(0);
    }

    private static String firstPage(RecyclerView list) {
        ComicViewAdapterImpl adapter = (ComicViewAdapterImpl) list.getAdapter();
        // An empty string before any page loads keeps the contains checks false instead of
        // throwing.
        return adapter.getData().isEmpty() ? "" : adapter.getData().get(0).getPath();
    }

    /** The "page/pages" counter in the corner. */
    private static TextView counter(ComicActivity comic) {
        ComicViewLayout layout = comic.findViewById(R.id.comic_view_layout);
        // The counter is the first child of the layout's second child.
        return (TextView) ((ViewGroup) layout.getChildAt(1)).getChildAt(0);
    }

    /** A tap at the middle of the list, at this fraction of its height. */
    private static void tap(RecyclerView list, float height) {
        long now = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        // The fraction is of the list's height, measured from its top.
        float y = list.getHeight() * height;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Up follows down at the same point 50 ms later, so the list sees a tap, not a drag.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idleUntil(() -> true);
    }

    private static View withText(View view, String text) {
        // Only shown TextViews match, so a menu button that is laid out but hidden still gives
        // null.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
