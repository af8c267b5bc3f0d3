package com.prinelio.friendread.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;

import com.prinelio.friendread.AppTestBase;
import com.prinelio.friendread.dialog.UserAgreementDialog;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.qigou.reader.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J1: the start, the user agreement, the guest login and the hand-over after the splash ad. */
public class SplashActivityTest extends AppTestBase {

    @Test
    public void firstStartAsksForAgreementLogsInAsGuestAndOpensPreferences() {
        SplashActivity splash = launch(SplashActivity.class);
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UserAgreementDialog);

        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        idleUntil(() -> !TextUtils.isEmpty(LoginCacheUtil.getToken()) && splash.isFinishing());

        assertTrue(LoginCacheUtil.isUserAgreementChecked());
        assertFalse(LoginCacheUtil.isAccountLogin());
        nextStartedActivity(PreferencesActivity.class);
    }

    @Test
    public void laterStartGoesStraightHome() {
        LoginCacheUtil.setUserAgreementChecked(true);
        LoginCacheUtil.markFirstLoginDone();
        SplashActivity splash = launch(SplashActivity.class);
        idleUntil(splash::isFinishing);

        assertEquals(null, ShadowDialog.getLatestDialog());
        nextStartedActivity(MainActivity.class);
    }

    @Test
    public void refusingTheAgreementCloses() {
        SplashActivity splash = launch(SplashActivity.class);
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UserAgreementDialog);

        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();

        assertTrue(splash.isFinishing());
        assertFalse(LoginCacheUtil.isUserAgreementChecked());
    }
}
