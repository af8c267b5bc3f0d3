// Stand-in for the ADSuyi ad SDK core (cn.zalretro.adsuyi, not served): loads always answer "no ad".
package cn.zalretro.adsuyi.util;

import android.content.res.Resources;

/**
 * Unit conversion for ad layouts.
 */
public final class ADSuyiDisplayUtil {

    private ADSuyiDisplayUtil() {
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
