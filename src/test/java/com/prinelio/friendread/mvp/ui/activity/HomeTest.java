/*
 * Covers the home screen: the tab buttons and ViewPager pages, the newbie award and the guest
 * login tip, and the bookshelf against the server and the local database, including the manager's
 * multi-select delete. guestShelf logs in as this device's guest over HTTP and resets that guest's
 * shelf on the server before home starts, so the app's own guest login sees that shelf. Shelf
 * checks read the names in the bookrack list in display order and the ids stored by DBManger as a
 * set.
 */
package com.prinelio.friendread.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.prinelio.friendread.AppTestBase;
import com.prinelio.friendread.bean.CollBookBean;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.bean.EventBusTags;
import com.prinelio.friendread.dialog.FirstOpenAwardsTipDialog;
import com.prinelio.friendread.dialog.NewbieAwardDialog;
import com.prinelio.friendread.mvp.ui.fragment.BookrackFragment;
import com.prinelio.friendread.mvp.ui.fragment.BoutiqueFragment;
import com.prinelio.friendread.mvp.ui.fragment.MineFragment;
import com.prinelio.friendread.mvp.ui.fragment.TaskAwardFragment;
import com.prinelio.friendread.utils.AppUtils;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.qigou.reader.R;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home screen and its pages, the bookshelf against the server and the database, and
 * the bookshelf manager's multi-select delete. The app logs in as this device's guest by itself;
 * the tests give that guest a shelf on the server first.
 */
public class HomeTest extends AppTestBase {

    /** Starts the server, which sets the base URL, before Robolectric creates the first Application. */
    @BeforeClass
    public static void serverFirst() {
        // Touching server here starts it before any test's Application exists; the assert checks
        // it runs on the local address.
        assertTrue(server.baseUrl().startsWith("http://127.0.0.1"));
    }

    /** With nothing on the shelf home opens on the store; the buttons and the pages follow each other. */
    @Test
    public void homeOpensWithItsTabs() {
        // An empty shelf, so home opens on the store page.
        guestShelf();
        MainActivity main = startHome();
        // Page 1 is the store and rb_book_choice is checked once home settles.
        idleUntil(() -> main.vp.getCurrentItem() == 1 && checked(main, R.id.rb_book_choice));
        assertTrue(main.fragments.get(1) instanceof BoutiqueFragment);
        idleUntil(() -> shows(main.fragments.get(1).getView(), "精选"));

        main.findViewById(R.id.rb_bookrack).performClick();
        // The bookrack button moves to page 0, whose fragment becomes visible.
        assertEquals(0, main.vp.getCurrentItem());
        assertTrue(main.fragments.get(0).getUserVisibleHint());
        assertTrue(shows(main.fragments.get(0).getView(), "书架"));

        // The task page has no button; swiping on to the last page checks "mine".
        main.vp.setCurrentItem(2);
        assertTrue(main.fragments.get(2) instanceof TaskAwardFragment);
        assertTrue(main.fragments.get(2).getUserVisibleHint());
        // Page 3 is the last page; reaching it checks rb_mine.
        main.vp.setCurrentItem(3);
        assertTrue(checked(main, R.id.rb_mine));
        assertTrue(main.fragments.get(3) instanceof MineFragment);
        assertTrue(main.fragments.get(3).getUserVisibleHint());

        main.findViewById(R.id.rb_book_choice).performClick();
        assertEquals(1, main.vp.getCurrentItem());
        main.findViewById(R.id.rb_mine).performClick();
        assertEquals(3, main.vp.getCurrentItem());

        // The server's config (ads off, invites on) is stored as home opens; a guest is offered the login tip.
        idleUntil(() -> !LoginCacheUtil.isAdStatusOn() && LoginCacheUtil.isAppInviteSwitchOn());
        assertTrue(ShadowDialog.getLatestDialog() instanceof FirstOpenAwardsTipDialog);
    }

    /** An account gets the newbie gold once; coming back to home shows no second award. */
    @Test
    public void accountGetsTheNewbieAwardOnce() {
        loginAsAccount("13800008001");
        String userId = LoginCacheUtil.getUserId();
        // The gold before the award, so the award is checked as a difference.
        long gold = ((Number) server.user(userId).get("user_coin")).longValue();

        firstStartDone();
        // setup runs create, start, resume and makes the activity visible.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof NewbieAwardDialog);
        Dialog award = ShadowDialog.getLatestDialog();
        // 200 gold shown and 200 added on the server.
        assertEquals("200", ((TextView) award.findViewById(R.id.tv_gold_number)).getText().toString());
        assertEquals(gold + 200, ((Number) server.user(userId).get("user_coin")).longValue());

        award.findViewById(R.id.btn_ignore).performClick();
        // pause then resume runs home's resume path again; the latest dialog must be the same one
        // and the gold unchanged, so no second award.
        main.pause().resume();
        idleUntil(() -> true);
        assertEquals(award, ShadowDialog.getLatestDialog());
        assertEquals(gold + 200, ((Number) server.user(userId).get("user_coin")).longValue());
    }

    /** The shelf shows the server's books, keeps them in the database and follows changes. */
    @Test
    public void shelfShowsTheServersBooksAndFollowsChanges() throws Exception {
        // The token is kept for the direct server calls below.
        String token = guestShelf("101", "201");
        MainActivity main = startHome();
        // The expected order is the shelf's display order, not the order the books were added.
        idleUntil(() -> shelf(main).equals(Arrays.asList("少年拳王", "青云剑歌")));
        assertEquals(new HashSet<>(Arrays.asList("101", "201")), storedIds());

        // Another device adds a book and removes one; the book page posts CollBookEvent after adding.
        callServer("v4/app/frame/frame-add", token, "book_id=103");
        callServer("app/frame/frame-delete", token, "book_id=101");
        EventBus.getDefault().post(new EventBusTags.CollBookEvent());

        idleUntil(() -> shelf(main).equals(Arrays.asList("长安月下", "少年拳王")));
        // 101 is gone and 103 is added, in the database as well.
        assertEquals(new HashSet<>(Arrays.asList("103", "201")), storedIds());
    }

    /** The merge with the server keeps local books and the further reading position of the local copy. */
    @Test
    public void mergeKeepsLocalBooksAndReadingPosition() {
        guestShelf("101");
        // local-1 exists only in the database; 101 is also on the server, and its local copy is at
        // chapter 5.
        DBManger.getInstance().saveCollBook(book("local-1", "本地书", "0", 0));
        DBManger.getInstance().saveCollBook(book("101", "青云剑歌", "1", 5));

        MainActivity main = startHome();
        idleUntil(() -> shelf(main).containsAll(Arrays.asList("本地书", "青云剑歌")));

        // The merge keeps the local chapter 5 for book 101.
        assertEquals(5, DBManger.getInstance().loadCollBookBean("101").getPart_id());
        // The shelf is not empty, so home stays on page 0.
        assertEquals(0, main.vp.getCurrentItem());
    }

    /** The manager deletes the selected books, local and from the server, and the shelf follows. */
    @Test
    public void managerDeletesTheSelectedBooks() throws Exception {
        String token = guestShelf("101", "102", "201");
        DBManger.getInstance().saveCollBook(book("local-1", "本地书", "0", 0));
        MainActivity main = startHome();
        // Three server books plus one local book.
        idleUntil(() -> shelf(main).size() == 4);

        Toolbar toolbar = main.fragments.get(0).getView().findViewById(R.id.home_toolbar_main);
        // Runs the manage menu action as a tap on it would.
        toolbar.getMenu().performIdentifierAction(R.id.home_action_manage, 0);
        BookshelfManagerActivity manager = nextStartedActivity(BookshelfManagerActivity.class);
        RecyclerView list = manager.findViewById(R.id.rv_content);
        assertEquals(4, list.getAdapter().getItemCount());
        // Delete stays disabled until a book is selected.
        assertFalse(manager.findViewById(R.id.btn_action_delete).isEnabled());
        click(list, "青云剑歌");
        click(list, "本地书");
        manager.findViewById(R.id.btn_action_delete).performClick();

        // 4 − 2 selected books leaves 2 in the manager's list.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // Sorted, since the server's order isn't under test.
        assertEquals(Arrays.asList("102", "201"), sorted(server.shelfBookIds(server.userIdForToken(token))));
        assertEquals(new HashSet<>(Arrays.asList("102", "201")), storedIds());
        idleUntil(() -> shelf(main).equals(Arrays.asList("少年拳王", "城南旧事录")));
    }

    /** The guest of this device, logged in on the server, with just these books on its shelf. */
    private static String guestShelf(String... bookIds) {
        try {
            // Logs in as the guest with this device's id, the same id the app sends, and reads
            // data.token from the reply.
            String body = callServer("v2/app/login/tourists-login", null, "device=" + AppUtils.getDeviceUuid());
            String token = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
            List<String> old = server.shelfBookIds(server.userIdForToken(token));
            if (!old.isEmpty()) {
                // Removes all old books in one call, as a comma-joined id list.
                callServer("app/frame/frame-delete", token, "book_id=" + String.join(",", old));
            }
            // Adds the books one call each, in the order given.
            for (String id : bookIds) {
                callServer("v4/app/frame/frame-add", token, "book_id=" + id);
            }
            return token;
        } catch (Exception e) {
            // Wraps any failure so the test fails with its cause.
            throw new IllegalStateException(e);
        }
    }

    private static CollBookBean book(String id, String name, String type, int chapter) {
        CollBookBean book = new CollBookBean();
        book.setBook_id(id);
        book.setBook_name(name);
        book.setType(type);
        book.setPart_id(chapter);
        // is_top "0" for every book; type and chapter are passed as given.
        book.setIs_top("0");
        return book;
    }

    /** The names on the shelf page, in order (the last cell, which leads to the store, has none). */
    private static List<String> shelf(MainActivity main) {
        BookrackFragment bookrack = (BookrackFragment) main.fragments.get(0);
        RecyclerView list = bookrack.getView().findViewById(R.id.main_book_rv_content);
        List<String> names = new ArrayList<>();
        // Reads only laid-out cells; the cell with an empty name is skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            String name = ((TextView) list.getChildAt(i).findViewById(R.id.tv_book_rack_name)).getText().toString();
            if (!name.isEmpty()) {
                names.add(name);
            }
        }
        return names;
    }

    private static HashSet<String> storedIds() {
        HashSet<String> ids = new HashSet<>();
        for (CollBookBean book : DBManger.getInstance().getCollBooks()) {
            ids.add(book.getBook_id());
        }
        return ids;
    }

    private static List<String> sorted(List<String> ids) {
        List<String> copy = new ArrayList<>(ids);
        // A null comparator sorts in natural order.
        copy.sort(null);
        return copy;
    }

    private static boolean checked(MainActivity main, int id) {
        return ((RadioButton) main.findViewById(id)).isChecked();
    }

    private static void click(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matches rows by tv_book_name; the first row with the name is clicked.
            if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.tv_book_name)).getText())) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row shows " + name);
    }
}
