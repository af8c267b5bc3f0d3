/*
 * Checks that unbinding WeChat on the account screen clears the flag both on the server and in the
 * stored user. The test logs in, binds WeChat through the server's binding call, and opens the
 * screen with that user. It then confirms the bound label, taps the row, confirms the dialog, and
 * waits for the label to change before it reads both stores.
 */
package com.prinelio.friendread.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.prinelio.friendread.AppTestBase;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.prinelio.friendread.widget.LineControllerView;
import com.qigou.reader.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Unbinding WeChat from the account screen, on the server and in the stored user. */
public class AccountActivityTest extends AppTestBase {

    @Test
    public void unbindingWeChatClearsItEverywhere() throws Exception {
        loginAsAccount("13800003001");
        String userId = LoginCacheUtil.getUserId();
        bindWeChatOnServer();
        UserInfoBean user = DBManger.getInstance().getUserInfo(userId);
        // The user handed to the screen is marked bound so that the row starts in the bound state,
        // which matches what the server now holds.
        user.setIs_wx(1);
        AccountActivity screen = launch(AccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class).putExtra("user", user));
        LineControllerView weixin = screen.findViewById(R.id.layout_weixin);
        assertEquals("已绑定", weixin.getContent());

        weixin.performClick();
        // Presses the OK button of the latest dialog, found by its text in the dialog's view tree,
        // to confirm the unbinding that the row tap asked about.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.ok)).performClick();
        // Waits for the row label to switch to the unbound text before reading either store, so
        // both checks see the finished request.
        idleUntil(() -> "去绑定".equals(weixin.getContent()));

        assertEquals(0, ((Number) server.user(userId).get("is_wx")).intValue());
        assertEquals(0, DBManger.getInstance().getUserInfo(userId).getIs_wx());
    }

    /** What a WeChat sign-in would have done before: v2/app/user/binding for the logged-in user. */
    private static void bindWeChatOnServer() throws Exception {
        // type=1 with a fixed unique_id binds WeChat for the token's user. The assert after it
        // fails the test early if the server did not record the binding.
        callServer("v2/app/user/binding", LoginCacheUtil.getToken(), "type=1&unique_id=wx-3001");
        assertEquals(1, ((Number) server.user(LoginCacheUtil.getUserId()).get("is_wx")).intValue());
    }
}
