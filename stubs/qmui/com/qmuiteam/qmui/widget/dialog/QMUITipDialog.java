// Stand-in for QMUI 1.x (com.qmuiteam:qmui, not served for android.support): the tip (loading)
// dialog.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * A small title-less dialog on a transparent window. Subclasses set their own content;
 * {@link Builder} builds a dark rounded card with a spinner in code.
 */
public class QMUITipDialog extends Dialog {

    public QMUITipDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** Builds a tip dialog for an icon type. */
    public static class Builder {

        /** A spinning progress indicator. */
        public static final int ICON_TYPE_LOADING = 1;

        private final Context context;
        private int iconType;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIconType(int iconType) {
            this.iconType = iconType;
            return this;
        }

        /** A dialog that the back key may ({@code true}) or may not close; outside taps never do. */
        public QMUITipDialog create(boolean cancelable) {
            QMUITipDialog dialog = new QMUITipDialog(context);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(false);
            float density = context.getResources().getDisplayMetrics().density;
            int pad = (int) (24 * density);

            LinearLayout card = new LinearLayout(context);
            card.setOrientation(LinearLayout.VERTICAL);
            card.setGravity(Gravity.CENTER);
            card.setPadding(pad, pad, pad, pad);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xc0000000);
            bg.setCornerRadius(12 * density);
            card.setBackground(bg);
            // Only the loading type draws anything here, so any other icon type gives an empty
            // card. QMUI also draws success, fail and info icons and a tip word, which this
            // builder does not offer.
            if (iconType == ICON_TYPE_LOADING) {
                ProgressBar spinner = new ProgressBar(context);
                spinner.setIndeterminate(true);
                int size = (int) (32 * density);
                card.addView(spinner, new LinearLayout.LayoutParams(size, size));
            }
            dialog.setContentView(card);
            return dialog;
        }
    }
}
