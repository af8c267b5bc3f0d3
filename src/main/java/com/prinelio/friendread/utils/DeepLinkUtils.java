/*
 * Starts other apps from the application context, either with a VIEW intent for a link or with a
 * package's launcher intent, and checks whether a package is installed. No activity context is
 * used, so every intent started here carries FLAG_ACTIVITY_NEW_TASK, which Android requires when
 * starting an activity from a non-activity context.
 */
package com.prinelio.friendread.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.prinelio.friendread.app.TsApplication;

/**
 * Hands links and package names to other installed apps (ad deep links, the web page's "open
 * app" bridge).
 */
public final class DeepLinkUtils {

    private DeepLinkUtils() {
    }

    /**
     * Opens the deep link in the app that handles it. Returns true when such an app is installed
     * and was started, false when no app takes the link (the caller then falls back to the web
     * page).
     */
    public static boolean isDeepLink(String link) {
        Context context = TsApplication.getsInstance();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Checking resolveActivity first means startActivity is never called without a handler, so
        // no ActivityNotFoundException is thrown for unknown links.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }

    public static boolean isAppInstalled(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for an unknown package; flags 0 asks for
            // no extra details.
            TsApplication.getsInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Starts the app's launcher screen; does nothing when the app is not installed. */
    public static void openApp(String packageName) {
        Context context = TsApplication.getsInstance();
        // This is null when the package is not installed or has no launcher activity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
