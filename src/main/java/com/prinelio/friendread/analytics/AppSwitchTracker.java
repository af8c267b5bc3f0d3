/*
 * Counts started activities to tell when the app as a whole enters or leaves the foreground. The
 * first time the count leaves zero in a process it reports a launch, and every later time it
 * reports a resume. When the count drops back to zero, the length of that foreground stay is added
 * to the stored duration. The tracker is registered once for the whole app, so its counter and
 * timestamp are shared by all activities.
 */
package com.prinelio.friendread.analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import com.prinelio.friendread.utils.LoginCacheUtil;

/**
 * Tells StatsReporter when the app is launched (its first screen starts) and when it comes back
 * from the background, and adds each stay in the foreground to the usage time those reports send.
 */
public class AppSwitchTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Activities between onStart and onStop. Moving between screens starts the new one before the
     * old one stops, so the count stays above zero and no resume is reported.
     */
    private int startedActivities;
    private boolean launched;
    private long foregroundSince;

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ > 0) {
            return;
        }
        // elapsedRealtime only moves forward, so a change to the wall clock can't skew the
        // measured span.
        foregroundSince = SystemClock.elapsedRealtime();
        if (launched) {
            StatsReporter.getInstance().reportResume();
        } else {
            launched = true;
            StatsReporter.getInstance().reportLaunch();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedActivities == 0) {
            // Example: a stay from 10000 to 25000 ms of elapsed time adds 15000 to the stored
            // total.
            LoginCacheUtil.setAppDurationTime(LoginCacheUtil.getAppDurationTime()
                    + SystemClock.elapsedRealtime() - foregroundSince);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
