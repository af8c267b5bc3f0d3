/*
 * Checks the reading-history screen from end to end. A record is posted to the server the way the
 * reader would post it, and the history screen is launched and awaited until its list shows that
 * one book. Tapping the row must start ReaderActivity with the book id and chapter from the
 * record. The clear menu item must then leave the list empty with the empty notice showing.
 */
package com.prinelio.friendread.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prinelio.friendread.AppTestBase;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.qigou.reader.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The reading history lists what the server recorded, reopens a book where it was left, and clears. */
public class ReadingRecordActivityTest extends AppTestBase {

    @Test
    public void aRecordReopensTheBookAtItsChapterAndClearingEmptiesTheHistory() throws Exception {
        loginAsAccount("13800017401");
        // What the reader reports when a chapter is read: book 101, chapter 2.
        callServer("v4/app/book/set-records", LoginCacheUtil.getToken(), "book_id=101&number=2&part_page=0");
        ReadingRecordActivity history = launch(ReadingRecordActivity.class);
        RecyclerView list = history.findViewById(R.id.rv_content);
        // The list fills only after the server answers, so the child count is polled rather than
        // read once.
        idleUntil(() -> list.getChildCount() == 1);
        assertEquals("青云剑歌", ((TextView) list.getChildAt(0).findViewById(R.id.tv_book_name)).getText().toString());

        list.getChildAt(0).performClick();
        Intent[] started = new Intent[1];
        // The started intent is captured through a one-element array because a lambda can only
        // assign into an effectively final holder; the wait ends at the first activity start seen
        // after the click.
        idleUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Intent reader = started[0];
        assertEquals(ReaderActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("101", reader.getStringExtra("book_id"));
        // book_part must carry the chapter number 2 posted above; the default 0 would mean the
        // extra was never set.
        assertEquals(2, reader.getIntExtra("book_part", 0));

        shadowOf(history).clickMenuItem(2);
        // The list is reloaded from the server after the clear, and comes back empty.
        idleUntil(() -> {
            View notice = find(history.findViewById(R.id.rv_result_smart_tips),
                    history.getString(R.string.refresh_layout_empty));
            return notice != null && notice.getVisibility() == View.VISIBLE;
        });
        // The adapter count is checked as well as the notice, so a notice shown over stale rows
        // would still fail.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
