// Stand-in for the ADSuyi ad SDK core (cn.zalretro.adsuyi, not served): loads always answer "no ad".
package cn.zalretro.adsuyi.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Reads facts about the host app.
 */
public final class ADSuyiPackageUtil {

    private ADSuyiPackageUtil() {
    }

    /** The host app's label, or an empty string. */
    public static String getAppName(Context context) {
        if (context == null) {
            return "";
        }
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info == null ? null : context.getPackageManager().getApplicationLabel(info);
        return label == null ? "" : label.toString();
    }
}
