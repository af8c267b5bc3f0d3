/*
 * Runs the login screens under Robolectric against the server object from AppTestBase, waits with
 * idleUntil for each step to settle, and then checks what LoginCacheUtil has kept. The tests cover
 * a full code login started from the entry screen, a refused code, a password login whose stored
 * hash renews the session after its token expires, a failed QQ sign-in, and a route that sends a
 * guest to login.
 */
package com.prinelio.friendread.mvp.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.utils.ArmsUtils;
import com.prinelio.friendread.AppTestBase;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.utils.BookIdUtils;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.qigou.reader.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** SMS-code and password login against the stand-in server, QQ refused, the login interceptor. */
public class LoginTest extends AppTestBase {

    @Test
    public void smsLoginFromTheLoginScreenKeepsTheSession() {
        LoginInputPhoneActivity entry = launch(LoginInputPhoneActivity.class);
        ((TextView) entry.findViewById(R.id.tv_phone)).setText("13800001001");
        entry.findViewById(R.id.btn_send_sms).performClick();
        LoginCodeActivity codeScreen = nextStartedActivity(LoginCodeActivity.class);
        // Typing the code waits until the code screen's countdown shows that the server has sent a
        // code.
        waitForCode(codeScreen);

        ((TextView) codeScreen.findViewById(R.id.et_input_code)).setText(server.lastSmsCode("13800001001"));
        codeScreen.findViewById(R.id.btn_login).performClick();
        idleUntil(codeScreen::isFinishing);
        // Robolectric does not deliver the child's result by itself, so the code screen's result
        // code is handed to the entry screen by hand.
        shadowOf(entry).receiveResult(codeScreen.getIntent(), shadowOf(codeScreen).getResultCode(), null);

        assertTrue(entry.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(entry).getResultCode());
        // The session must be kept as a code login, under the user id the server holds for this
        // number.
        assertEquals(LoginCacheUtil.LoginType.CODE.toString(), LoginCacheUtil.getLoginType());
        assertEquals(server.userIdForMobile("13800001001"), LoginCacheUtil.getUserId());
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        LoginCodeActivity codeScreen = launch(LoginCodeActivity.class, codeIntent("13800001002"));
        waitForCode(codeScreen);
        // Picks whichever of the two codes differs from the one sent: if the server sent 000000
        // the test types 111111, so the wrong code can never match by chance.
        String wrong = "000000".equals(server.lastSmsCode("13800001002")) ? "111111" : "000000";

        ((TextView) codeScreen.findViewById(R.id.et_input_code)).setText(wrong);
        codeScreen.findViewById(R.id.btn_login).performClick();
        // Waits until the server's refusal appears as the latest toast.
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // A refused code must keep no account session and must leave the code screen open.
        assertFalse(LoginCacheUtil.isAccountLogin());
        assertFalse(codeScreen.isFinishing());
    }

    @Test
    public void passwordLoginSendsTheHashedPassword() {
        // The account is created with the same hash that the app sends, so the login succeeds only
        // if the screen hashes the typed password before sending it.
        server.createAccount("13800001003", BookIdUtils.encryptPassword("secret1"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("k_phone", "13800001003");
        LoginActivity screen = launch(LoginActivity.class, intent);

        ((TextView) screen.findViewById(R.id.et_input_password)).setText("secret1");
        screen.findViewById(R.id.btn_login).performClick();
        idleUntil(screen::isFinishing);

        assertEquals(LoginCacheUtil.LoginType.PASSWORD.toString(), LoginCacheUtil.getLoginType());
        assertEquals(server.userIdForMobile("13800001003"), LoginCacheUtil.getUserId());

        // Only the hash is kept on the device, and an expired session logs in again with it.
        assertNotEquals("secret1", LoginCacheUtil.getPassword());
        String expired = LoginCacheUtil.getToken();
        // After the server expires the token, an authenticated call must log in again with the
        // stored hash and replace the token, keeping the password login type.
        server.expireToken(expired);
        ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager()
                .obtainRetrofitService(UserApi.class).loadUserInfo().blockingFirst();
        assertNotEquals(expired, LoginCacheUtil.getToken());
        assertEquals(LoginCacheUtil.LoginType.PASSWORD.toString(), LoginCacheUtil.getLoginType());
    }

    @Test
    public void qqSignInIsRefusedWithoutQq() {
        LoginInputPhoneActivity entry = launch(LoginInputPhoneActivity.class);
        // The test waits for the authorization-failure message and then checks that no session was
        // kept.
        entry.findViewById(R.id.btn_login_qq).performClick();
        idleUntil(() -> "授权失败".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(LoginCacheUtil.isAccountLogin());
    }

    @Test
    public void loginOnlyRouteOpensLoginForAGuest() {
        // Navigating to the account manager as a guest must start the login entry screen instead.
        ARouter.getInstance().build("/tingshuo/activity/account_manager").navigation();

        nextStartedActivity(LoginInputPhoneActivity.class);
    }

    private static Intent codeIntent(String mobile) {
        return new Intent(RuntimeEnvironment.getApplication(), LoginCodeActivity.class).putExtra("k_phone", mobile);
    }


    /** The resend text counts down once the server has sent the code. */
    private static void waitForCode(LoginCodeActivity codeScreen) {
        TextView send = codeScreen.findViewById(R.id.tv_send_code);
        // The resend text contains an opening parenthesis only while the countdown runs, which
        // marks that the server has sent a code.
        idleUntil(() -> send.getText().toString().contains("("));
    }
}
