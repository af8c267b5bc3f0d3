/*
 * Binds the comment input dialog's edit text and container layout to the views with matching ids,
 * and nulls both fields on unbind. The one-argument constructor looks them up under the dialog
 * window's decor view.
 */
package com.prinelio.friendread.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qigou.reader.R;

public class CommentInputDialog_ViewBinding implements Unbinder {
    private CommentInputDialog target;

    @UiThread
    public CommentInputDialog_ViewBinding(CommentInputDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentInputDialog_ViewBinding(CommentInputDialog target, View source) {
        this.target = target;

        // Throws if either id is missing under the root or if the view has another type.
        target.etReplyComment = Utils.findRequiredViewAsType(source, R.id.et_reply_comment, "field 'etReplyComment'", AppCompatEditText.class);
        target.layoutReplyComment = Utils.findRequiredViewAsType(source, R.id.layout_reply_comment, "field 'layoutReplyComment'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentInputDialog target = this.target;
        // Guards against a second unbind after the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etReplyComment = null;
        target.layoutReplyComment = null;
    }
}
