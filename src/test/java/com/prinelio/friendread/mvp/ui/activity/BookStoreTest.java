/*
 * Drives the book store screens against the test server's seeded stacks, categories, rankings and
 * books, and checks what each screen lists. Each test launches an activity, waits with idleUntil
 * until the expected titles are laid out, then asserts on visible text or on the next activity
 * started. The row helpers walk the view tree for a stack whose tv_title matches, so a stack is
 * found only once its list has laid out that row. submit clears a static click timestamp in
 * FastClickGuard before each search, so a search is never measured against a click from an earlier
 * step.
 */
package com.prinelio.friendread.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.prinelio.friendread.AppTestBase;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.utils.FastClickGuard;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.qigou.reader.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The store tabs, the series list, book lists, categories, rankings and search, against
 * the stand-in server's seed (stacks, categories, rankings and books). A tall screen lays out
 * whole lists.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class BookStoreTest extends AppTestBase {

    /** The 精选 tab of the store shows the server's stacks with their books. */
    @Test
    public void storeShowsTheServersStacks() {
        MainActivity main = openStore();
        // The wait ends only when both stacks show a book; row is looked up again on every check
        // because the stack's row may not exist yet and row then returns null.
        idleUntil(() -> shows(row(main, "主编推荐"), "青云剑歌") && shows(row(main, "热门漫画"), "少年拳王"));
    }

    /** "换一换" on a stack replaces its books with the stack's next page. */
    @Test
    public void exchangeShowsTheStacksNextPage() {
        MainActivity main = openStore();
        // Waits for the first page's book, so the later absence check proves the page changed
        // rather than never loaded.
        idleUntil(() -> shows(row(main, "主编推荐"), "城南旧事录"));

        // tv_operation inside this stack's row is the "换一换" control; only this stack is asked for
        // its next page.
        row(main, "主编推荐").findViewById(R.id.tv_operation).performClick();

        idleUntil(() -> shows(row(main, "主编推荐"), "晴天的约定"));
        // The old book must be gone, so the books were replaced, not appended.
        assertFalse(shows(row(main, "主编推荐"), "城南旧事录"));
    }

    /** The series list shows the series stack; its comic opens the book page. */
    @Test
    public void seriesListShowsTheSeriesStack() {
        // Both extras are read by BookVipActivity; the title is also checked on screen below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookVipActivity.class)
                .putExtra("title", "连载").putExtra("type", 4);
        BookVipActivity vip = launch(BookVipActivity.class, intent);
        idleUntil(() -> shows(row(vip, "连载中"), "少年拳王"));
        assertTrue(shows(vip, "连载"));
        // rv_data is the stack's own inner list; click throws if no laid-out child shows the
        // comic.
        click((RecyclerView) row(vip, "连载中").findViewById(R.id.rv_data), "少年拳王");
        // Only the class of the intent the click started is checked; the book page itself is not
        // launched.
        assertEquals(BookInfoActivity.class.getName(), nextStartedIntent().getComponent().getClassName());
    }

    /** A stack's "more" list pages the stack's books. */
    @Test
    public void stackListShowsTheStacksBooks() {
        // k_params names the stack whose books are paged, passed as a string.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookListActivity.class)
                .putExtra("title", "已完结").putExtra("k_params", "7");
        BookListActivity list = launch(BookListActivity.class, intent);
        idleUntil(() -> shows(list, "城南旧事录") && shows(list, "晴天的约定") && shows(list, "同桌的你"));
        // A book from another stack must not be listed.
        assertFalse(shows(list, "青云剑歌"));
    }

    /** Without a stack or a genre the list has nothing to load and closes. */
    @Test
    public void bookListWithoutStackOrGenreCloses() {
        BookListActivity list = launch(BookListActivity.class);
        // With no extras the activity finishes itself while being created, before anything is
        // loaded.
        assertTrue(list.isFinishing());
    }

    /** A category lists its books. */
    @Test
    public void categoryListsItsBooks() {
        BookClassifyActivity classify = launch(BookClassifyActivity.class);
        idleUntil(() -> shows(classify, "都市"));
        TabLayout tabs = classify.findViewById(R.id.tablayout);
        // The first tab must be "男生", so the tabs are in the server's order.
        assertEquals("男生", tabs.getTabAt(0).getText());

        // Selecting the second tab loads its categories; the wait below covers that request.
        tabs.getTabAt(1).select();
        idleUntil(() -> shows(classify, "古言"));
        click(classify.findViewById(R.id.rv_content), "古言");

        // The category click started BookListActivity; nextStartedActivity builds it from that
        // intent.
        BookListActivity list = nextStartedActivity(BookListActivity.class);
        idleUntil(() -> shows(list, "长安月下"));
        // A book outside the category must not appear.
        assertFalse(shows(list, "晴天的约定"));
    }

    /** A ranking lists its books in the ranking's order. */
    @Test
    public void rankingListsItsBooksInOrder() {
        RankingListActivity ranking = launch(RankingListActivity.class);
        // Rank prefix and name are one text, so "TOP.1" joined to a name checks the position as
        // well as the book.
        idleUntil(() -> shows(ranking, "TOP.1青云剑歌"));
        assertTrue(shows(ranking, "TOP.2长安月下"));
        assertTrue(shows(ranking, "TOP.3城南旧事录"));

        // Fragment index 1 is the second ranking page; its own view is searched, since its books
        // differ from the first page's.
        View comics = ranking.getSupportFragmentManager().getFragments().get(1).getView();
        idleUntil(() -> shows(comics, "TOP.1少年拳王") && shows(comics, "TOP.2同桌的你"));
    }

    /** A search finds a book by its name, and by its author on the author tab. */
    @Test
    public void searchFindsABookByNameAndByAuthor() {
        BookSearchActivity search = launch(BookSearchActivity.class);
        submit(search, "青云");
        idleUntil(() -> shows(search.findViewById(R.id.rv_result_smart_tips), "青云剑歌"));

        EditText input = search.findViewById(R.id.et_search_input);
        // Only the text changes here; selecting tab 2 then brings up results for that text.
        input.setText("苏晚");
        ((TabLayout) search.findViewById(R.id.tab_layout)).getTabAt(2).select();
        idleUntil(() -> shows(search.findViewById(R.id.rv_result_smart_tips), "长安月下"));
        // The earlier result must be gone, so the author search replaced the name search.
        assertFalse(shows(search.findViewById(R.id.rv_result_smart_tips), "青云剑歌"));
    }

    /** An empty keyword is refused before any request: no results appear. */
    @Test
    public void emptyKeywordIsRefused() {
        BookSearchActivity search = launch(BookSearchActivity.class);
        submit(search, "");
        // A condition that is already true just lets pending work run once.
        idleUntil(() -> true);
        // The results layout stays GONE, so no search result was ever shown.
        assertEquals(View.GONE, search.findViewById(R.id.layout_results).getVisibility());
    }

    /** A keyword that matches nothing shows the "no such book" tip. */
    @Test
    public void searchWithoutMatchShowsTheEmptyTip() {
        BookSearchActivity search = launch(BookSearchActivity.class);
        submit(search, "无此书");
        // The null check comes first because findViewById returns null while no view with that id
        // is in the tree.
        idleUntil(() -> search.findViewById(R.id.tv_tip) != null
                && search.findViewById(R.id.tv_tip).isShown());
    }

    /** Home as the app opens it after the splash (agreement and first start done), on the store tab. */
    private static MainActivity openStore() {
        // Sets the flags the splash checks, so it goes straight on to home.
        LoginCacheUtil.setUserAgreementChecked(true);
        LoginCacheUtil.markFirstLoginDone();
        // Fetches the client config through the app's own Retrofit service, blocking for the first
        // emission, and caches its data before the splash runs.
        LoginCacheUtil.setClientConfig(ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager().obtainRetrofitService(UserApi.class).loadClientConfig().blockingFirst().data);
        SplashActivity splash = launch(SplashActivity.class);
        // The splash finishes as it hands off; nextStartedActivity then creates MainActivity from
        // the intent it started.
        idleUntil(splash::isFinishing);
        MainActivity main = nextStartedActivity(MainActivity.class);
        // rb_book_choice is the store tab button.
        main.findViewById(R.id.rb_book_choice).performClick();
        return main;
    }

    private static void submit(BookSearchActivity search, String keyword) {
        try {
            // lastClickTime is a private static field, so set takes null as the target; 0L makes
            // the last click look long past.
            Field last = FastClickGuard.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.set(null, 0L);
        } catch (ReflectiveOperationException e) {
            // Wraps the reflection failure so the test fails with its cause.
            throw new IllegalStateException(e);
        }
        EditText input = search.findViewById(R.id.et_search_input);
        input.setText(keyword);
        // Only a key-down Enter is dispatched; no key-up follows.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    private static View row(Activity activity, String title) {
        // Searches the whole window, from the decor view down.
        return row(activity.getWindow().getDecorView(), title);
    }

    /** The row of a stack list whose title is the text, or null. */
    private static View row(View view, String title) {
        // Only a RecyclerView's direct children count as rows; contentEquals compares the title
        // against any CharSequence the TextView holds.
        if (view instanceof RecyclerView) {
            for (int i = 0; i < ((RecyclerView) view).getChildCount(); i++) {
                View child = ((RecyclerView) view).getChildAt(i);
                TextView tvTitle = child.findViewById(R.id.tv_title);
                if (tvTitle != null && title.contentEquals(tvTitle.getText())) {
                    return child;
                }
            }
        }
        // Depth-first over every child, including a RecyclerView's children when none matched, so
        // a stack list nested inside a page is reached; the first match wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), title);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the row of the list that shows the text. */
    private static void click(RecyclerView list, String text) {
        // Only laid-out children are tried, so a row scrolled out of view is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        // An AssertionError fails the test with the text that no row showed.
        throw new AssertionError("no row shows " + text);
    }
}
