// Stand-in for QMUI 1.x (com.qmuiteam:qmui, not served for android.support): package info.
package com.qmuiteam.qmui.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The app's own version, read from its PackageInfo.
 */
public class QMUIPackageHelper {

    private QMUIPackageHelper() {
    }

    /** The manifest's versionName, or "" when the package has none. */
    public static String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
