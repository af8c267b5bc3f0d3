/*
 * Sends two system messages on the server, opens the message centre and works in its system tab,
 * which is the MessagesFragment whose type argument is 1. Tapping the top message hides its unread
 * flag and lowers the count in the tab title by one. Menu item 2 empties the list, and a freshly
 * opened screen shows the empty notice because the server then holds nothing.
 */
package com.prinelio.friendread.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prinelio.friendread.AppTestBase;
import com.prinelio.friendread.mvp.ui.fragment.MessagesFragment;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.qigou.reader.R;

import org.junit.Test;

/** The message centre lists the system messages, marks one read on tap and clears the tab. */
public class MyMessageActivityTest extends AppTestBase {

    @Test
    public void aTappedMessageIsReadAndClearingEmptiesTheTabOnTheServer() {
        loginAsAccount("13800017201");
        String me = LoginCacheUtil.getUserId();
        server.sendSystemMessage(me, "通知一", "第一条");
        server.sendSystemMessage(me, "通知二", "第二条");
        MyMessageActivity messages = launch(MyMessageActivity.class);
        RecyclerView list = systemTab(messages).getView().findViewById(R.id.rv_content);
        // Requires more than the two sent messages and every item laid out, so the child count
        // equals the item count used as the unread number below.
        idleUntil(() -> list.getChildCount() > 2 && list.getChildCount() == list.getAdapter().getItemCount());
        int unread = list.getChildCount();
        // The message sent last is at the top.
        assertEquals("通知二", ((TextView) list.getChildAt(0).findViewById(R.id.tv_message_title)).getText().toString());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.btn_unread_flag).getVisibility());

        list.getChildAt(0).performClick();
        TabLayout tabs = messages.findViewById(R.id.tab_layout);
        // For example, with 5 unread the title must read 系统(4); contentEquals compares against the
        // tab's CharSequence text.
        idleUntil(() -> ("系统(" + (unread - 1) + ")").contentEquals(tabs.getTabAt(0).getText()));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.btn_unread_flag).getVisibility());

        // Clicks the menu item whose id is 2, which the test expects to clear the tab.
        shadowOf(messages).clickMenuItem(2);
        idleUntil(() -> list.getAdapter().getItemCount() == 0 && showsEmptyNotice(systemTab(messages)));

        // Opened again, the tab loads from the server, which holds no system message any more.
        MessagesFragment reopened = systemTab(launch(MyMessageActivity.class));
        idleUntil(() -> showsEmptyNotice(reopened));
    }

    private static boolean showsEmptyNotice(MessagesFragment tab) {
        // Searches the status layout for a view showing the empty string; null means the notice is
        // not there.
        View notice = find(tab.getView().findViewById(R.id.layout_status),
                tab.getString(R.string.refresh_layout_empty));
        return notice != null && notice.getVisibility() == View.VISIBLE;
    }

    private static MessagesFragment systemTab(MyMessageActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // getArguments must be non-null for every MessagesFragment here, or this throws.
            if (f instanceof MessagesFragment && f.getArguments().getInt("type") == 1) {
                return (MessagesFragment) f;
            }
        }
        throw new AssertionError("no system messages tab");
    }
}
