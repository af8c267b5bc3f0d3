// Stand-in for QMUI 1.x (com.qmuiteam:qmui, not served for android.support): a button of
// QMUIDialog.MessageDialogBuilder.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * One action of a message dialog: its text, an optional icon, a property (a negative action is
 * shown in red) and the listener called with the dialog and the action's index.
 */
public class QMUIDialogAction {

    /**
     * In QMUI this constant is public, beside a public ACTION_PROP_POSITIVE. Here it is
     * package-private, and no positive property exists.
     */
    static final int ACTION_PROP_NEUTRAL = 1;
    /** A destructive action, shown in red. */
    public static final int ACTION_PROP_NEGATIVE = 2;

    private final Context context;
    private final int iconRes;
    private final CharSequence text;
    private final int prop;
    private final ActionListener listener;

    public QMUIDialogAction(Context context, CharSequence text, ActionListener listener) {
        this(context, 0, text, ACTION_PROP_NEUTRAL, listener);
    }

    QMUIDialogAction(Context context, int iconRes, CharSequence text, int prop, ActionListener listener) {
        this.context = context;
        this.iconRes = iconRes;
        this.text = text;
        this.prop = prop;
        this.listener = listener;
    }

    /** The clickable view of this action inside the given dialog. */
    View buildActionView(final QMUIDialog dialog, final int index) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setTextColor(prop == ACTION_PROP_NEGATIVE ? 0xfff25041 : 0xff2e73ff);
        view.setGravity(Gravity.CENTER);
        view.setMinWidth((int) (56 * density));
        view.setPadding((int) (12 * density), (int) (10 * density), (int) (12 * density), (int) (10 * density));
        if (iconRes != 0) {
            view.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
            view.setCompoundDrawablePadding((int) (4 * density));
        }
        view.setClickable(true);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(dialog, index);
            }
        });
        return view;
    }

    /** Called when the action is clicked. */
    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }
}
