/*
 * Checks the Mine tab after a first start with the agreement accepted and then an account login.
 * The test credits the account and posts a system message on the server, then launches
 * MainActivity. It waits until the coin label matches the server balance and the message row shows
 * its unread marker, then checks the login buttons and the service QQ text against the cached
 * client config.
 */
package com.prinelio.friendread.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.prinelio.friendread.AppTestBase;
import com.prinelio.friendread.dialog.UserAgreementDialog;
import com.prinelio.friendread.mvp.ui.activity.MainActivity;
import com.prinelio.friendread.mvp.ui.activity.SplashActivity;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.qigou.reader.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The Mine tab of a logged-in user shows the account, the unread dot and the client config. */
public class MineFragmentTest extends AppTestBase {

    @Test
    public void mineShowsTheAccountUnreadMessagesAndServiceQq() {
        // First start: the client config comes with the user agreement.
        SplashActivity splash = launch(SplashActivity.class);
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UserAgreementDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // Accepting the agreement is what caches the client config that the final assertion reads.
        idleUntil(splash::isFinishing);
        loginAsAccount("13800005001");
        String userId = LoginCacheUtil.getUserId();
        // The credit guarantees a balance to display; the expected text is taken from the server
        // afterwards, so coins the account already held are counted too.
        server.credit(userId, 120, 0, 0);
        server.sendSystemMessage(userId, "通知", "欢迎");

        MainActivity main = launch(MainActivity.class);
        TextView gold = main.findViewById(R.id.tv_my_gold_number);
        TextView messages = main.findViewById(R.id.lv_message_center).findViewById(R.id.tv_content);
        String coins = String.valueOf(server.user(userId).get("user_coin"));
        // A left compound drawable on the message row marks the unread dot, and contentEquals
        // compares the label without converting it to a String first.
        idleUntil(() -> coins.contentEquals(gold.getText()) && messages.getCompoundDrawables()[0] != null);

        assertEquals(View.GONE, main.findViewById(R.id.btn_login).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_user_info).getVisibility());
        assertEquals(LoginCacheUtil.getClientConfig().getServer_qq(),
                ((TextView) main.findViewById(R.id.tv_qq_server)).getText().toString());
    }
}
