// Stand-in for QMUI 1.x (com.qmuiteam:qmui, not served for android.support): the base dialog and
// its message-dialog builder.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A title-less dialog on a transparent window, so the content layout draws its own card.
 * Subclasses set their own content; {@link MessageDialogBuilder} builds a title/message/actions
 * card in code.
 */
public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Builds a message dialog: optional title, message, and a row of actions. Clicking an action
     * calls its listener with the dialog and the action's index (in the order added).
     */
    public static class MessageDialogBuilder {

        private final Context context;
        private final List<QMUIDialogAction> actions = new ArrayList<>();
        private CharSequence title;
        private CharSequence message;

        public MessageDialogBuilder(Context context) {
            this.context = context;
        }

        public MessageDialogBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public MessageDialogBuilder addAction(QMUIDialogAction action) {
            if (action != null) {
                actions.add(action);
            }
            return this;
        }

        public MessageDialogBuilder addAction(CharSequence text, QMUIDialogAction.ActionListener listener) {
            return addAction(0, text, QMUIDialogAction.ACTION_PROP_NEUTRAL, listener);
        }

        public MessageDialogBuilder addAction(@StringRes int textRes, QMUIDialogAction.ActionListener listener) {
            return addAction(0, context.getString(textRes), QMUIDialogAction.ACTION_PROP_NEUTRAL, listener);
        }

        public MessageDialogBuilder addAction(int iconRes, @StringRes int textRes, int prop,
                                              QMUIDialogAction.ActionListener listener) {
            return addAction(iconRes, context.getString(textRes), prop, listener);
        }

        public MessageDialogBuilder addAction(int iconRes, CharSequence text, int prop,
                                              QMUIDialogAction.ActionListener listener) {
            return addAction(new QMUIDialogAction(context, iconRes, text, prop, listener));
        }

        /**
         * The card is built in code with fixed colours, paddings and text sizes, where QMUI's
         * builder styles its dialog from the qmui_dialog theme attributes, so changing those theme
         * values in the app does not alter this dialog.
         */
        public QMUIDialog create() {
            QMUIDialog dialog = new QMUIDialog(context);
            float density = context.getResources().getDisplayMetrics().density;
            int pad = (int) (20 * density);

            LinearLayout card = new LinearLayout(context);
            card.setOrientation(LinearLayout.VERTICAL);
            card.setPadding(pad, pad, pad, (int) (8 * density));
            card.setMinimumWidth((int) (context.getResources().getDisplayMetrics().widthPixels * 0.75f));
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(8 * density);
            card.setBackground(bg);

            if (!TextUtils.isEmpty(title)) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                titleView.setTextColor(0xff333333);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                titleView.setPadding(0, 0, 0, (int) (10 * density));
                card.addView(titleView);
            }
            if (!TextUtils.isEmpty(message)) {
                TextView messageView = new TextView(context);
                messageView.setText(message);
                messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                messageView.setTextColor(0xff666666);
                messageView.setLineSpacing(4 * density, 1f);
                card.addView(messageView);
            }
            if (!actions.isEmpty()) {
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                row.setPadding(0, (int) (12 * density), 0, 0);
                for (int i = 0; i < actions.size(); i++) {
                    row.addView(actions.get(i).buildActionView(dialog, i), new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                card.addView(row);
            }
            dialog.setContentView(card);
            return dialog;
        }

        /** Creates the dialog and shows it. */
        public QMUIDialog show() {
            QMUIDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
