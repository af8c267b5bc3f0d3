package com.prinelio.friendread.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinelio.friendread.AppTestBase;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.mvp.ui.login.LoginTest;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.prinelio.friendread.widget.LineControllerView;
import com.qigou.reader.R;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J23: unbinding WeChat from the account screen, on the server and in the stored user. */
public class AccountActivityTest extends AppTestBase {

    @Test
    public void unbindingWeChatClearsItEverywhere() throws Exception {
        LoginTest.loginAs("13800003001");
        String userId = LoginCacheUtil.getUserId();
        bindWeChatOnServer();
        UserInfoBean user = DBManger.getInstance().getUserInfo(userId);
        user.setIs_wx(1);
        AccountActivity screen = launch(AccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class).putExtra("user", user));
        LineControllerView weixin = screen.findViewById(R.id.layout_weixin);
        assertEquals("已绑定", weixin.getContent());

        weixin.performClick();
        findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.ok)).performClick();
        idleUntil(() -> "去绑定".equals(weixin.getContent()));

        assertEquals(0, ((Number) server.user(userId).get("is_wx")).intValue());
        assertEquals(0, DBManger.getInstance().getUserInfo(userId).getIs_wx());
    }

    /** What a WeChat sign-in would have done before: v2/app/user/binding for the logged-in user. */
    private static void bindWeChatOnServer() throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "v2/app/user/binding").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("token", LoginCacheUtil.getToken());
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write("type=1&unique_id=wx-3001".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, http.getResponseCode());
        assertEquals(1, ((Number) server.user(LoginCacheUtil.getUserId()).get("is_wx")).intValue());
    }

    private static View findByText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
