/*
 * Checks that a password changed with an SMS code works for the next login. An account is created
 * on the server, and the register screen is opened for that phone. The screen asks for a code,
 * takes the code the server last sent, sets a new password and submits. The login screen is then
 * opened with the new password. The test passes only if the cached user id is the server's id for
 * that mobile.
 */
package com.prinelio.friendread.mvp.ui.login;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.prinelio.friendread.AppTestBase;
import com.prinelio.friendread.utils.BookIdUtils;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.qigou.reader.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Changing the password with an SMS code; the new password then logs in. */
public class RegisterActivityTest extends AppTestBase {

    @Test
    public void changedPasswordLogsIn() throws Exception {
        // The account is stored with the password already passed through
        // BookIdUtils.encryptPassword, the same form the app is expected to send.
        server.createAccount("13800002001", BookIdUtils.encryptPassword("oldpass1"));
        RegisterActivity screen = launch(RegisterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("k_phone", "13800002001"));
        TextView send = screen.findViewById(R.id.tv_send_code);
        send.performClick();
        // The send button's text gains a "(" once its countdown starts, so the code request has
        // gone out before lastSmsCode reads the code below.
        idleUntil(() -> send.getText().toString().contains("("));

        ((TextView) screen.findViewById(R.id.et_input_code)).setText(server.lastSmsCode("13800002001"));
        ((TextView) screen.findViewById(R.id.et_input_password)).setText("newpass1");
        Thread.sleep(500); // FastClickGuard drops a second tap within 500 ms
        screen.findViewById(R.id.btn_login).performClick();
        // The screen finishes only after the change is accepted, so the login below runs against
        // the new password.
        idleUntil(screen::isFinishing);

        LoginActivity login = launch(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("k_phone", "13800002001"));
        ((TextView) login.findViewById(R.id.et_input_password)).setText("newpass1");
        // The phone comes from the "k_phone" extra, so only the password field needs filling.
        login.findViewById(R.id.btn_login).performClick();
        idleUntil(login::isFinishing);
        // The login stores its user id in LoginCacheUtil, and here it must equal the server's id
        // for that mobile.
        assertEquals(server.userIdForMobile("13800002001"), LoginCacheUtil.getUserId());
    }
}
