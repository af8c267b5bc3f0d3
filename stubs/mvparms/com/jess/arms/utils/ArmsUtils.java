// Stand-in for MVPArms (me.jessyan:arms 2.5.x, not served): app-wide UI helpers.
package com.jess.arms.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

/**
 * Messages, activity starts, unit conversion and access to the app component. Messages are shown
 * as Toasts on the main thread, whatever thread calls.
 */
public final class ArmsUtils {

    private ArmsUtils() {
    }

    /**
     * Shows {@code text} briefly to the user.
     */
    public static void snackbarText(String text) {
        // A Toast here, where MVPArms shows a Snackbar on the current activity;
        // snackbarTextWithLong does the same.
        showToast(requireApplication(), text, Toast.LENGTH_SHORT);
    }

    /**
     * Shows {@code text} to the user for a longer time.
     */
    public static void snackbarTextWithLong(String text) {
        showToast(requireApplication(), text, Toast.LENGTH_LONG);
    }

    public static void makeText(@NonNull Context context, String text) {
        // A new Toast on each call; MVPArms reuses one static Toast and updates its text.
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * Starts the activity from the foreground activity, or from the application with
     * FLAG_ACTIVITY_NEW_TASK when there is none.
     */
    public static void startActivity(@NonNull Intent intent) {
        Activity current = AppManager.getAppManager().getCurrentActivity();
        if (current != null && !current.isFinishing()) {
            current.startActivity(intent);
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        requireApplication().startActivity(intent);
    }

    public static int dip2px(@NonNull Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    public static int px2sp(@NonNull Context context, float pxValue) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / scaledDensity + 0.5f);
    }

    /**
     * @throws IllegalStateException when the Application does not implement {@link App}
     */
    @NonNull
    public static AppComponent obtainAppComponentFromContext(@NonNull Context context) {
        Context application = context.getApplicationContext();
        if (!(application instanceof App)) {
            throw new IllegalStateException("The Application (" + application
                    + ") must implement com.jess.arms.base.App, for example by extending BaseApplication");
        }
        return ((App) application).getAppComponent();
    }

    private static Application requireApplication() {
        Application application = AppManager.getAppManager().getApplication();
        if (application == null) {
            throw new IllegalStateException("AppManager has no Application: BaseApplication.onCreate has not run");
        }
        return application;
    }

    private static void showToast(final Context context, final String text, final int duration) {
        Runnable show = () -> Toast.makeText(context, text, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
