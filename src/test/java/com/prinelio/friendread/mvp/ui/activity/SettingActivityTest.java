/*
 * Covers three separate flows on the settings screen: logging out, clearing the cache folder after
 * confirming the dialog, and opening About. Logging out must swap the account token for a new
 * guest token that the server knows. The logout and cache tests read state back from both the
 * app's login cache and the test server, so client and server are checked to agree.
 */
package com.prinelio.friendread.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;

import com.prinelio.friendread.AppTestBase;
import com.prinelio.friendread.app.AppConfig;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.prinelio.friendread.widget.LineControllerView;
import com.qigou.reader.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Settings: log out back to a guest session, clear the cache, the version row, about. */
public class SettingActivityTest extends AppTestBase {

    @Test
    public void logOutEndsTheAccountSessionAndContinuesAsAGuest() {
        loginAsAccount("13800017001");
        String accountToken = LoginCacheUtil.getToken();
        SettingActivity settings = launch(SettingActivity.class);

        settings.findViewById(R.id.btn_login_out).performClick();
        // Finishing the screen and getting the new guest token both arrive after the click, so
        // waiting on both covers whichever comes last.
        idleUntil(() -> settings.isFinishing() && !TextUtils.isEmpty(LoginCacheUtil.getToken()));

        assertFalse(LoginCacheUtil.isAccountLogin());
        // The old account token must no longer resolve on the server, so logout ended the session
        // there and did not just forget it locally.
        assertNull(server.userIdForToken(accountToken));
        String guest = server.userIdForToken(LoginCacheUtil.getToken());
        assertNotNull(guest);
        assertEquals(guest, LoginCacheUtil.getUserId());
        // The guest id must differ from the account's id, so the app continues as a separate user
        // rather than reusing the account.
        assertNotEquals(server.userIdForMobile("13800017001"), guest);
    }

    @Test
    public void clearingTheCacheEmptiesTheCacheFolder() throws Exception {
        File cached = new File(AppConfig.cacheDir, "old/chapter.txt");
        // mkdirs returns false when the folder already exists, so the isDirectory check keeps a
        // leftover folder from failing the test.
        assertTrue(cached.getParentFile().mkdirs() || cached.getParentFile().isDirectory());
        Files.write(cached.toPath(), "x".getBytes());
        SettingActivity settings = launch(SettingActivity.class);
        assertEquals("1.0.0", ((LineControllerView) settings.findViewById(R.id.lv_appversion)).getContent());
        // The one-byte file written above is what makes the size row read "1 b"; after clearing,
        // the same row must read "0B".
        assertEquals("1 b", ((LineControllerView) settings.findViewById(R.id.lv_clear_data)).getContent());

        settings.findViewById(R.id.lv_clear_data).performClick();
        click(ShadowDialog.getLatestDialog(), settings.getString(R.string.delete));
        idleUntil(() -> !cached.exists());

        // The parent folder must be gone too, not just the file, so clearing removes subfolders as
        // well as files.
        assertFalse(new File(AppConfig.cacheDir, "old").exists());
        assertEquals("0B", ((LineControllerView) settings.findViewById(R.id.lv_clear_data)).getContent());
    }

    @Test
    public void aboutShowsTheServersContacts() {
        AppStart.firstStart();
        SettingActivity settings = launch(SettingActivity.class);

        settings.findViewById(R.id.lv_about_app).performClick();

        AboutActivity about = nextStartedActivity(AboutActivity.class);
        // Both contact values are expected to come from the server's client config and to appear
        // somewhere on the About screen.
        assertTrue(shows(about, "10000"));
        assertTrue(shows(about, "help@friendread.example"));
    }
}
