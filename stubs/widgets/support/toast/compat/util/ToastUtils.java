// Stand-in for the toast-compat helper (support.toast.compat, not served): shows toasts.
package support.toast.compat.util;

import android.widget.Toast;

/**
 * Shows a prepared Toast.
 */
public class ToastUtils {

    private ToastUtils() {
    }

    public static void show(Toast toast) {
        if (toast != null) {
            toast.show();
        }
    }
}
