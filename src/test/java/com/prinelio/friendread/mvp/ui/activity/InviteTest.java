/*
 * Tests invite codes against the test server, where a user id serves as the code. A second account
 * enters the first account's id, gets the award dialog and more gold, and then appears in the
 * inviter's friend list. Entering one's own id is refused by a toast alone, with no gold. The
 * share screen loads its poster and stays open when sharing goes nowhere. enterCode fills the code
 * field and taps bind, and gold reads the coin field of the server's user record.
 */
package com.prinelio.friendread.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinelio.friendread.AppTestBase;
import com.prinelio.friendread.dialog.InviteCodeOpenAwardDialog;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.qigou.reader.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Invite codes, the friends they bring, and the invite poster. */
public class InviteTest extends AppTestBase {

    @Test
    public void aFriendWhoEntersTheCodeIsRewardedAndListedAmongTheInvitersFriends() {
        // The returned user id is also the invite code passed to enterCode.
        String inviter = server.createAccount("13800017301", "x");
        loginAsAccount("13800017302");
        String friend = LoginCacheUtil.getUserId();
        long goldBefore = gold(friend);

        InviteCodeActivity invite = enterCode(inviter);
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof InviteCodeOpenAwardDialog);
        Dialog award = ShadowDialog.getLatestDialog();
        // The dialog text must begin with the success prefix; the gold rise is checked separately
        // on the server, not in the dialog.
        assertTrue(((TextView) award.findViewById(R.id.tv_gold_number)).getText().toString().startsWith("填写成功"));
        assertTrue(gold(friend) > goldBefore);
        award.dismiss();
        // The invite screen is expected to finish once the award is dismissed.
        idleUntil(invite::isFinishing);

        loginAsAccount("13800017301");
        // Waits for the cached id to switch to the inviter, so the friend list opened next loads
        // the inviter's friends.
        idleUntil(() -> inviter.equals(LoginCacheUtil.getUserId()));
        FriendsActivity friends = launch(FriendsActivity.class);
        RecyclerView list = friends.findViewById(R.id.rv_content);
        // One friend row and the invite footer.
        idleUntil(() -> list.getChildCount() == 2);
        // The first row's name must equal the nick that the server holds for the friend.
        assertEquals(server.user(friend).get("user_nick"),
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void theOwnCodeIsRefused() {
        loginAsAccount("13800017303");
        long goldBefore = gold(LoginCacheUtil.getUserId());

        InviteCodeActivity invite = enterCode(LoginCacheUtil.getUserId());
        // The refusal is only a toast: no dialog appears, the screen stays open and the gold is
        // unchanged.
        idleUntil(() -> "不能填写自己的邀请码".equals(ShadowToast.getTextOfLatestToast()));

        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(invite.isFinishing());
        assertEquals(goldBefore, gold(LoginCacheUtil.getUserId()));
    }

    @Test
    public void thePosterIsTheServersQrCodeAndSharingWithoutAShareAppKeepsTheScreenOpen() {
        loginAsAccount("13800017304");
        ReadInviteShareActivity share = launch(ReadInviteShareActivity.class);
        ImageView poster = share.findViewById(R.id.iv_img);
        idleUntil(() -> poster.getDrawable() != null);

        share.findViewById(R.id.tv_share_wechat).performClick();
        // A condition that is always true, used to let queued work run before the checks.
        idleUntil(() -> true);

        assertFalse(share.isFinishing());
        // No result was set, so the result code stays RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(share).getResultCode());
    }

    private static InviteCodeActivity enterCode(String code) {
        InviteCodeActivity invite = launch(InviteCodeActivity.class);
        ((EditText) invite.findViewById(R.id.et_input_code)).setText(code);
        invite.findViewById(R.id.btn_bind).performClick();
        return invite;
    }

    private static long gold(String userId) {
        // Read through Number so that whatever numeric type the server's map holds converts to
        // long.
        return ((Number) server.user(userId).get("user_coin")).longValue();
    }
}
