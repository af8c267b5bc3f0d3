// Stand-in for MVPArms (me.jessyan:arms 2.5.x, not served): device helpers.
package com.jess.arms.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Device model, screen size, app version and soft keyboard helpers.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * The device model ({@link Build#MODEL}), sent to the server as the login device.
     */
    @NonNull
    public static String getPhoneType() {
        return Build.MODEL != null ? Build.MODEL : "";
    }

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth(@NonNull Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Screen height in pixels.
     */
    public static int getScreenHeight(@NonNull Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The app's versionName, or "" when the package cannot be read.
     */
    @NonNull
    public static String getVersionName(@NonNull Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Hides the keyboard of the window {@code view} belongs to; nothing when view is null.
     */
    public static void hideSoftKeyboard(@NonNull Context context, @Nullable View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Focuses {@code view} and shows the keyboard for it; nothing when view is null.
     */
    public static void showSoftKeyboard(@NonNull Context context, @Nullable View view) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
