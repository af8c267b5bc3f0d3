// Stand-in for QMUI 1.x (com.qmuiteam:qmui, not served for android.support): display metrics.
package com.qmuiteam.qmui.util;

import android.content.Context;

/**
 * Screen size in pixels, from the context's display metrics.
 */
public class QMUIDisplayHelper {

    private QMUIDisplayHelper() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
