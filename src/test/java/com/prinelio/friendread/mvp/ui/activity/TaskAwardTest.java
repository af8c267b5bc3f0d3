/*
 * Tests the daily sign-in on MainActivity's task tab against coin balances held on the server.
 * Each test logs in a fresh account, waits for the newbie gift dialog, switches to the task page
 * and waits for the seven-day row. The first test expects the day's reward to be credited and
 * shown in a BookTokenGetTip. The second signs in on the server first and expects a refusal toast,
 * no coins paid and no tip. The helpers find the task fragment by type and the tip by tag in the
 * fragment manager.
 */
package com.prinelio.friendread.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.prinelio.friendread.AppTestBase;
import com.prinelio.friendread.dialog.BookTokenGetTip;
import com.prinelio.friendread.dialog.NewbieAwardDialog;
import com.prinelio.friendread.mvp.ui.fragment.TaskAwardFragment;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.qigou.reader.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The daily sign-in on the home's task tab pays once a day and shows the reward pop-up. */
public class TaskAwardTest extends AppTestBase {

    @Test
    public void signingInPaysTheDaysRewardAndShowsIt() {
        AppStart.firstStart();
        loginAsAccount("13800017501");
        String me = LoginCacheUtil.getUserId();
        MainActivity main = launch(MainActivity.class);
        RecyclerView week = openTasks(main);
        long goldBefore = gold(me);
        // The award label has one leading character before the number; dropping it leaves digits
        // for parseLong, so a label of +20 would give 20.
        String reward = text(week.getChildAt(0), R.id.tv_award).substring(1);

        week.getChildAt(0).performClick();
        // The tip fragment exists before its view is created, so both are awaited before its text
        // is read.
        idleUntil(() -> tip(main) != null && tip(main).getView() != null);

        // Gold must rise by exactly the label amount, e.g. 500 before and a label of 20 gives 520.
        assertEquals(goldBefore + Long.parseLong(reward), gold(me));
        assertEquals("+ " + reward + "金币", text(tip(main).getView(), R.id.tv_book_token_number));
        assertEquals("获得签到奖励", text(tip(main).getView(), R.id.tv_tip));
        assertEquals("已领 1/7 天", text(tasks(main).getView(), R.id.tv_sign_status));
    }

    @Test
    public void aSecondSignInTheSameDayIsRefused() throws Exception {
        AppStart.firstStart();
        loginAsAccount("13800017502");
        String me = LoginCacheUtil.getUserId();
        MainActivity main = launch(MainActivity.class);
        RecyclerView week = openTasks(main);
        // Meanwhile signed in on another device.
        callServer("v3/app/task/attendance", LoginCacheUtil.getToken(), null);
        // The balance is read after that server-side sign-in so only the refused tap is measured.
        long goldBefore = gold(me);

        week.getChildAt(0).performClick();
        idleUntil(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(goldBefore, gold(me));
        assertNull(tip(main));
    }

    /** Opens the task tab once the first home visit's newbie gift (paid by the server) is shown. */
    private static RecyclerView openTasks(MainActivity main) {
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof NewbieAwardDialog);
        // Waiting for the gift dialog first keeps the tab switch after the home's first-visit
        // work; page index 2 is where TaskAwardFragment is expected.
        main.switchPage(2);
        RecyclerView week = tasks(main).getView().findViewById(R.id.rv_sign_week);
        // The week row is filled from the server, so the count is polled until all seven day items
        // are bound.
        idleUntil(() -> week.getChildCount() == 7);
        return week;
    }

    private static TaskAwardFragment tasks(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TaskAwardFragment) {
                return (TaskAwardFragment) f;
            }
        }
        // Fails with an assertion error instead of returning null, so callers can use the result
        // directly.
        throw new AssertionError("no task tab");
    }

    private static BookTokenGetTip tip(MainActivity main) {
        return (BookTokenGetTip) main.getSupportFragmentManager().findFragmentByTag("BookTokenGetTip");
    }

    private static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static long gold(String userId) {
        // The stored coin count may be any Number type, so it is widened to long through Number.
        return ((Number) server.user(userId).get("user_coin")).longValue();
    }
}
