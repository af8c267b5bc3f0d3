/*
 * Drives the app's first launch as a user would. It builds the splash, waits for the agreement
 * dialog and taps its OK button, then waits until the splash is finishing and a login is cached.
 * It returns the intent the splash started and then destroys the splash.
 */
package com.prinelio.friendread.mvp.ui.activity;


import android.content.Intent;

import com.prinelio.friendread.AppTestBase;
import com.prinelio.friendread.dialog.UserAgreementDialog;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.qigou.reader.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Test helper: the app's first start, as a user goes through it. */
final class AppStart extends AppTestBase {

    /**
     * Private, so the helper is used only through its static method.
     */
    private AppStart() {
    }

    /**
     * Starts the launcher, accepts the user agreement (whose links come with the client config)
     * and waits until the splash has handed over with a guest session.
     *
     * @return the screen the splash started next (taken off the list of started screens)
     */
    static Intent firstStart() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UserAgreementDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // Both conditions are waited on, so callers can use the guest session as soon as this
        // returns.
        idleUntil(() -> splash.isFinishing() && LoginCacheUtil.isLogin());
        Intent next = nextStartedIntent();
        // The finished splash goes away, as it does on a device.
        controller.pause().stop().destroy();
        return next;
    }
}
