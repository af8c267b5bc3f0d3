/*
 * Shows short toasts through one shared Toast built from the application context. Later calls
 * replace its text and show it again instead of queueing new toasts, and setting enabled to false
 * makes every call return at once.
 */
package com.talriren.reader.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static boolean enabled = true;
    private static Toast toast;

    public static void show(final Context context, final String msg) {
        if (!enabled) return;

        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

}
