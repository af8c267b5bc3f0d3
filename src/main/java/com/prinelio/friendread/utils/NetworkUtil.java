/*
 * Reads the device's connection, SIM and notification permission from system services at call
 * time, so nothing is cached between calls. The connectivity checks and getNetType all go through
 * activeNetwork, which turns a missing ConnectivityManager into null, so callers see no network
 * instead of a crash. The methods without a Context use TsApplication.getsInstance(), which must
 * exist before they run.
 */
package com.prinelio.friendread.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.prinelio.friendread.app.TsApplication;

/**
 * Network and notification state of the device: whether a network is up and of which kind, the
 * SIM's carrier code, and whether the app may post notifications (with a way to the setting).
 */
public final class NetworkUtil {

    private NetworkUtil() {
    }

    public static boolean isNetworkAvailable() {
        // Same answer as the Context overload, using the application instance.
        return isNetworkAvailable(TsApplication.getsInstance());
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A network can be the active one while still connecting, so isConnected is also required
        // before it counts.
        return info != null && info.isConnected();
    }

    /** Network kind for ad requests: 0 none or unknown, 1 Wi-Fi, 2 2G, 3 3G, 4 4G. */
    public static int getNetType() {
        NetworkInfo info = activeNetwork(TsApplication.getsInstance());
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Wi-Fi is checked before the subtype, because the subtype only names a mobile generation
        // on cellular networks.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        // Only the listed 2G subtypes, LTE and UNKNOWN are named here; every other subtype, such
        // as UMTS or HSPA, falls to default and counts as 3G.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 2;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 4;
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return 0;
            default:
                return 3;
        }
    }

    /** The SIM operator's MCC+MNC code (e.g. 46001), or 0 when there is none. */
    public static int getCarrier() {
        TelephonyManager manager = (TelephonyManager) TsApplication.getsInstance().getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager == null ? null : manager.getSimOperator();
        // An empty or non-digit operator string gives 0 instead of letting parseInt throw; for
        // example "46001" becomes 46001.
        if (TextUtils.isEmpty(operator) || !TextUtils.isDigitsOnly(operator)) {
            return 0;
        }
        return Integer.parseInt(operator);
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Opens the system page where the user allows this app's notifications. */
    public static void openNotificationSettings() {
        Context context = TsApplication.getsInstance();
        Intent intent;
        // From Android O the app's own notification page is opened by package name; older versions
        // open the app's details page, addressed by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
        }
        // The application context is not an Activity, so startActivity needs the new-task flag
        // from it.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the service is unavailable or no network is active; both callers above treat
        // that as offline.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
