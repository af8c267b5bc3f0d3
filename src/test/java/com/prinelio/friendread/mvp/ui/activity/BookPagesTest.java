/*
 * Drives the book screens against the test server: details, the chapter directory, the end-of-book
 * page, reviews, comment details, rating and report. Most tests log in, post comments through the
 * app's own book service, and open a screen with an intent carrying the book id. They then wait
 * for server data to show, act on the views, and check the result in what the server returns or
 * has received. Before each test the click guard's last click time is reset, so that quick
 * successive taps in one test are not dropped.
 */
package com.prinelio.friendread.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.ArmsUtils;
import com.prinelio.friendread.AppTestBase;
import com.prinelio.friendread.api.BookApi;
import com.prinelio.friendread.bean.BookCommentBean;
import com.prinelio.friendread.utils.FastClickGuard;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.prinelio.friendread.widget.LikeView;
import com.prinelio.friendread.widget.StarBar;
import com.qigou.reader.R;

import io.reactivex.plugins.RxJavaPlugins;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Book details, chapter directory, end-of-book page, reviews and
 * comment details, rating and report, against the stand-in server.
 */
public class BookPagesTest extends AppTestBase {

    @Before
    public void allowClicks() throws Exception {
        // The guard keeps its last click time in a private static field. Setting it to 0 makes the
        // next click look far apart from any earlier one.
        Field last = FastClickGuard.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, 0L);
    }

    /** The details show the server's book and related books; "add to shelf" shelves it for the guest. */
    @Test
    public void detailsShowTheBookAndAddItToTheShelf() {
        BookInfoActivity details = launch(BookInfoActivity.class, intent(BookInfoActivity.class).putExtra("book_id", "101"));
        TextView catalog = details.findViewById(R.id.tv_catalog_update_time);
        // The catalogue line is filled only after the details have loaded, so its prefix marks the
        // book data as ready.
        idleUntil(() -> catalog.getText().toString().startsWith("连载至"));
        assertEquals("青云剑歌", ((TextView) details.findViewById(R.id.book_title)).getText().toString());
        RecyclerView related = details.findViewById(R.id.rv_books);
        // Related books are waited for on their own, since they arrive in a separate list.
        idleUntil(() -> related.getAdapter().getItemCount() > 0);

        details.findViewById(R.id.book_action_add).performClick();

        TextView add = details.findViewById(R.id.tv_book_action_add);
        // The add label switches to the in-shelf text. The server's shelf is then looked up for
        // the user behind the current token.
        idleUntil(() -> details.getString(R.string.have_book_rack).contentEquals(add.getText()));
        assertTrue(server.shelfBookIds(server.userIdForToken(LoginCacheUtil.getToken())).contains("101"));
    }

    /** The directory lists the catalogue's chapters (a comic's too); a chapter opens the reader at it. */
    @Test
    public void directoryOpensTheReaderAtTheTappedChapter() {
        Intent intent = intent(BooksDirectoryActivity.class).putExtra("book_id", "101").putExtra("book_data_type", 1);
        BooksDirectoryActivity directory = launch(BooksDirectoryActivity.class, intent);
        RecyclerView list = directory.findViewById(R.id.rv_content);
        // The directory of book 101 is expected to lay out four rows.
        idleUntil(() -> list.getChildCount() == 4);

        // The third row is tapped, so the reader must open at part 3, page 0.
        list.getChildAt(2).performClick();

        Intent reader = nextStartedIntent();
        assertEquals(ReaderActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("101", reader.getStringExtra("book_id"));
        assertEquals(3, reader.getIntExtra("book_part", 0));
        assertEquals(0, reader.getIntExtra("book_page", -1));

        // Book 201 with data type 2 is a comic, and its directory must also lay out four rows.
        RecyclerView comic = launch(BooksDirectoryActivity.class, intent(BooksDirectoryActivity.class)
                .putExtra("book_id", "201").putExtra("book_data_type", 2)).findViewById(R.id.rv_content);
        idleUntil(() -> comic.getChildCount() == 4);
    }

    /** The end-of-book page shows other books; turning on update push shelves the book. */
    @Test
    public void endOfBookPageShowsOtherBooksAndPushShelvesTheBook() {
        BookRecommendActivity page = launch(BookRecommendActivity.class, intent(BookRecommendActivity.class).putExtra("book_id", "102"));
        idleUntil(() -> page.findViewById(R.id.layout_like_books).getVisibility() == View.VISIBLE);

        // The push toggle is tapped without a login. The wait also lets a token appear first,
        // because the shelf is looked up by the token's user.
        page.findViewById(R.id.tb_btn).performClick();

        idleUntil(() -> LoginCacheUtil.getToken() != null
                && server.shelfBookIds(server.userIdForToken(LoginCacheUtil.getToken())).contains("102"));
    }

    /**
     * A phone-sized book page shows both comments and the way to the reviews, where a
     * comment is liked and replied to.
     */
    @Test
    @Config(qualifiers = "h640dp")
    public void reviewsLikeAndReplyToAComment() {
        loginAsAccount("13800010017");
        // Two comments are posted so that, at the h640dp height, the book page shows both of them
        // and the look-more entry.
        api().addComment("104", "值得一读", 8f).blockingFirst();
        api().addComment("104", "结局很好", 8f).blockingFirst();
        BookInfoActivity details = launch(BookInfoActivity.class, intent(BookInfoActivity.class).putExtra("book_id", "104"));
        idleUntil(() -> shows(details.findViewById(R.id.rv_comments), details.getString(R.string.look_more)));
        BookReviewsActivity reviews = launch(BookReviewsActivity.class, intent(BookReviewsActivity.class).putExtra("book_id", "104"));
        RecyclerView list = reviews.findViewById(R.id.rv_comments);
        idleUntil(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_praise) != null);
        // Row 0 and comments(...).get(0) must be the same comment, the newest, for the counts
        // below to match.
        LikeView like = list.getChildAt(0).findViewById(R.id.tv_praise);

        like.performClick();
        // The like is checked on the server first, then in the view's own count.
        idleUntil(() -> comments("104").get(0).getFabulousCount() == 1);
        assertEquals("1", like.getText().toString());

        // Tapping the row's reply count opens the reply sheet that sendReply fills.
        list.getChildAt(0).findViewById(R.id.tv_comment).performClick();
        sendReply("同感");
        idleUntil(() -> comments("104").get(0).getReplyCount() == 1);
        // The row's reply count text must update to 1 without reopening the page.
        idleUntil(() -> "1".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.tv_comment)).getText()));
    }

    /** A reply that is sent after the book page reloaded its comments (as on every resume) goes through. */
    @Test
    @Config(qualifiers = "h640dp")
    public void aReplyAfterTheBookPageReloadedIsSent() {
        List<Throwable> uncaught = new ArrayList<>();
        // Errors that RxJava cannot deliver go to the global handler. They are collected here so
        // the test can require that none occurred, and the handler is reset in finally so other
        // tests keep the default.
        RxJavaPlugins.setErrorHandler(uncaught::add);
        try {
            loginAsAccount("13800010021");
            api().addComment("102", "好书", 8f).blockingFirst();
            BookInfoActivity details = launch(BookInfoActivity.class, intent(BookInfoActivity.class).putExtra("book_id", "102"));
            RecyclerView list = details.findViewById(R.id.rv_comments);
            idleUntil(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_comment) != null);
            // The first comment object before the reload, kept so the wait below can tell by
            // identity when the list data has been replaced.
            Object before = ((BaseQuickAdapter) list.getAdapter()).getData().get(0);

            list.getChildAt(0).findViewById(R.id.tv_comment).performClick();
            // Reloads the comments while the reply sheet opened for the old comment object is
            // still showing, which is the case this test covers.
            details.onRefresh();
            idleUntil(() -> ((BaseQuickAdapter) list.getAdapter()).getData().get(0) != before);
            sendReply("同感");
            idleUntil(() -> "发送成功！".equals(ShadowToast.getTextOfLatestToast()));
            // A final idle gives any late error from the reply request the chance to reach the
            // collected list before it is checked.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            RxJavaPlugins.reset();
        }
        // Comparing with an empty list puts any collected errors into the failure message.
        assertEquals(new ArrayList<Throwable>(), uncaught);
        assertEquals(1, comments("102").get(0).getReplyCount());
    }

    /** Comment details (opened with only book and comment id) show the comment and take a reply. */
    @Test
    public void commentDetailsShowTheCommentAndTakeAReply() {
        loginAsAccount("13800010018");
        api().addComment("103", "文笔细腻", 10f).blockingFirst();
        // Only the book id and comment id are set, so the screen has to fetch the rest itself.
        BookCommentBean partial = new BookCommentBean();
        partial.setBook_id("103");
        // The id is that of the server's newest comment for book 103, the one posted just above.
        partial.setId(comments("103").get(0).getId());
        BookCommentDetailsActivity details = launch(BookCommentDetailsActivity.class,
                intent(BookCommentDetailsActivity.class).putExtra("book_comment", partial));
        idleUntil(() -> "文笔细腻".contentEquals(((TextView) details.findViewById(R.id.tv_comment_content)).getText()));

        // The send button opens the reply sheet, and Enter in that sheet sends the reply.
        details.findViewById(R.id.tv_send_comment).performClick();
        sendReply("赞同");

        RecyclerView replies = details.findViewById(R.id.rv_comments);
        // The new reply is expected as the first row of the replies list.
        idleUntil(() -> replies.getChildCount() > 0
                && "赞同".contentEquals(((TextView) replies.getChildAt(0).findViewById(R.id.tv_comment_content)).getText()));
    }

    /** A rating with a review reaches the server (stars doubled) and closes the page. */
    @Test
    public void scoreIsSentAndThePageCloses() {
        loginAsAccount("13800010019");
        BookScoreActivity score = launch(BookScoreActivity.class, intent(BookScoreActivity.class).putExtra("book_id", "201"));
        ((StarBar) score.findViewById(R.id.sb_book_star)).setStarMark(4.5f);
        ((EditText) score.findViewById(R.id.et_input_content)).setText("画风很棒");

        score.findViewById(R.id.btn_commit).performClick();

        idleUntil(score::isFinishing);
        BookCommentBean sent = comments("201").get(0);
        assertEquals("画风很棒", sent.getComment_content());
        // The score arrives as a string. 4.5 stars doubled gives 9.
        assertEquals(9f, Float.parseFloat(sent.getBook_score()), 0f);
    }

    /** Without stars the rating is refused and nothing is sent. */
    @Test
    public void scoreWithoutStarsIsRefused() {
        loginAsAccount("13800010020");
        BookScoreActivity score = launch(BookScoreActivity.class, intent(BookScoreActivity.class).putExtra("book_id", "202"));
        ((EditText) score.findViewById(R.id.et_input_content)).setText("还行");

        score.findViewById(R.id.btn_commit).performClick();

        // The refusal is checked at once, without waiting: the toast is read directly, and the
        // page must still be open.
        assertEquals("先给个评分吧！", ShadowToast.getTextOfLatestToast());
        assertFalse(score.isFinishing());
        // An empty comment list for book 202 shows that no rating was posted.
        assertTrue(comments("202").isEmpty());
    }

    /** The ticked reasons reach the server with the book and its type, and the page closes. */
    @Test
    public void reportReachesTheServer() {
        Intent intent = intent(UserReportActivity.class).putExtra("book_id", "103").putExtra("type", "1");
        UserReportActivity report = launch(UserReportActivity.class, intent);
        // The count is taken after the screen opens, so only this submission is counted.
        int before = server.received("reports").size();
        ((CheckBox) report.findViewById(R.id.tv_2)).performClick();
        ((CheckBox) report.findViewById(R.id.tv_4)).performClick();

        report.findViewById(R.id.btn_commit).performClick();

        idleUntil(report::isFinishing);
        List<Map<String, String>> reports = server.received("reports");
        assertEquals(before + 1, reports.size());
        Map<String, String> row = reports.get(before);
        assertEquals("103", row.get("book_id"));
        assertEquals("1", row.get("book_type"));
        // Ticking boxes tv_2 and tv_4 must give report_type 2,4, joined by a comma.
        assertEquals("2,4", row.get("report_type"));
    }

    /** A report without a reason is refused and nothing is sent. */
    @Test
    public void reportWithoutReasonIsRefused() {
        Intent intent = intent(UserReportActivity.class).putExtra("book_id", "104").putExtra("type", "1");
        UserReportActivity report = launch(UserReportActivity.class, intent);
        int before = server.received("reports").size();

        report.findViewById(R.id.btn_commit).performClick();

        assertEquals("至少选择一项理由", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());
        assertEquals(before, server.received("reports").size());
    }

    /**
     * Explicit intent for the given screen, built on the test application context.
     */
    private static Intent intent(Class<? extends Activity> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /**
     * The app's own Retrofit book service from its component, so requests go through the same
     * client the app uses.
     */
    private static BookApi api() {
        return ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager().obtainRetrofitService(BookApi.class);
    }

    /** The book's comments as the server now has them, newest first. */
    private static List<BookCommentBean> comments(String bookId) {
        // Requests the first page of up to 20 comments and blocks for the answer.
        return api().loadBookComments(bookId, 20, 1).blockingFirst().data.list;
    }

    /** Types the text into the open reply sheet and sends it with Enter. */
    private static void sendReply(String text) {
        // The reply sheet is taken to be the latest dialog shown.
        Dialog sheet = ShadowDialog.getLatestDialog();
        EditText input = sheet.findViewById(R.id.et_reply_comment);
        input.setText(text);
        // Only the key-down of Enter is dispatched, and that alone is expected to send the reply.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }
}
