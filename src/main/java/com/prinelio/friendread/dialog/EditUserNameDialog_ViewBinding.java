/*
 * Binds the edit user name dialog's edit text and layout fields and wires its cancel and OK views
 * to onViewClicked. It keeps references to those two views so unbind can remove their listeners.
 * Unbinding nulls the fields and listeners and can run only once.
 */
package com.prinelio.friendread.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qigou.reader.R;

public class EditUserNameDialog_ViewBinding implements Unbinder {
    private EditUserNameDialog target;

    private View tvCancelView;

    private View tvOkView;

    @UiThread
    public EditUserNameDialog_ViewBinding(EditUserNameDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditUserNameDialog_ViewBinding(EditUserNameDialog target, View source) {
        this.target = target;

        target.etReplyComment = Utils.findRequiredViewAsType(source, R.id.et_reply_comment, "field 'etReplyComment'", AppCompatEditText.class);
        target.layoutReplyComment = Utils.findRequiredViewAsType(source, R.id.layout_reply_comment, "field 'layoutReplyComment'", LinearLayout.class);

        View view;
        // findRequiredView throws if tv_cancel is missing, and the message names the onViewClicked
        // method that needs it.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        // DebouncingOnClickListener filters out a click that arrives too soon after another before
        // calling doClick, so rapid taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
        tvOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditUserNameDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etReplyComment = null;
        target.layoutReplyComment = null;

        // Removing the listeners drops the click handlers' references to the target dialog.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;

        tvOkView.setOnClickListener(null);
        tvOkView = null;
    }
}
