/*
 * Drives the splash screen through its three outcomes. On a first launch the splash waits for the
 * agreement dialog, and accepting it logs in as a guest and moves on to preferences. A later
 * launch skips the dialog and goes to MainActivity. Refusing closes the splash without recording
 * consent. The private helpers pick the agreement dialog out of the dialogs Robolectric has
 * recorded as shown, since it only appears once the client config has arrived.
 */
package com.prinelio.friendread.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import com.prinelio.friendread.AppTestBase;
import com.prinelio.friendread.dialog.UserAgreementDialog;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.qigou.reader.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The start, the user agreement, the guest login and the hand-over after the splash ad. */
public class SplashActivityTest extends AppTestBase {

    @Test
    public void firstStartAsksForAgreementLogsInAsGuestAndOpensPreferences() {
        SplashActivity splash = launch(SplashActivity.class);

        agreementOf(splash).findViewById(R.id.btn_ok).performClick();
        // The guest login and the finish both happen after the tap, so both are awaited before the
        // agreement flag is read.
        idleUntil(() -> !TextUtils.isEmpty(LoginCacheUtil.getToken()) && splash.isFinishing());

        assertTrue(LoginCacheUtil.isUserAgreementChecked());
        assertFalse(LoginCacheUtil.isAccountLogin());
        nextStartedActivity(PreferencesActivity.class);
    }

    @Test
    public void laterStartGoesStraightHome() {
        SplashActivity first = launch(SplashActivity.class);
        agreementOf(first).findViewById(R.id.btn_ok).performClick();
        idleUntil(first::isFinishing);
        nextStartedActivity(PreferencesActivity.class);
        // Clears Robolectric's record of the first launch's dialog, so the null check after the
        // second launch sees only dialogs that launch showed.
        ShadowDialog.reset();

        SplashActivity later = launch(SplashActivity.class);
        idleUntil(later::isFinishing);

        assertEquals(null, ShadowDialog.getLatestDialog());
        nextStartedActivity(MainActivity.class);
        // Home has fetched the ad config, whose ads are off: the next start goes on without an ad.
        idleUntil(() -> LoginCacheUtil.getReadAdConfig() != null);
        // A fresh splash taken only through onCreate is already finishing, which shows that with
        // the ad config cached and ads off it hands over at once.
        assertTrue(Robolectric.buildActivity(SplashActivity.class).create().get().isFinishing());
    }

    @Test
    public void refusingTheAgreementCloses() {
        SplashActivity splash = launch(SplashActivity.class);

        agreementOf(splash).findViewById(R.id.btn_cancel).performClick();

        assertTrue(splash.isFinishing());
        assertFalse(LoginCacheUtil.isUserAgreementChecked());
    }

    /** The agreement dialog that this splash shows, once the client config has come. */
    private static Dialog agreementOf(Activity splash) {
        // The dialog shows only after the client config is fetched, so the lookup is retried until
        // it succeeds; the second call returns the same showing dialog.
        idleUntil(() -> find(splash) != null);
        return find(splash);
    }

    private static Dialog find(Activity splash) {
        // Dismissed dialogs stay in the shown list, so isShowing filters them out and the first
        // UserAgreementDialog still on screen is returned, or null if there is none.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof UserAgreementDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }
}
