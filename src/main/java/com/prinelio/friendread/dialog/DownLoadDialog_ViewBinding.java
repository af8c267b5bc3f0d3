/*
 * Binds the download dialog's progress bar, counter text, stop button and close image to views by
 * id, and clears all four on unbind. The one-argument constructor searches the dialog window's
 * decor view.
 */
package com.prinelio.friendread.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class DownLoadDialog_ViewBinding implements Unbinder {
    private DownLoadDialog target;

    @UiThread
    public DownLoadDialog_ViewBinding(DownLoadDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DownLoadDialog_ViewBinding(DownLoadDialog target, View source) {
        this.target = target;

        // Each lookup throws when its id is absent under the root or when the view is of another
        // type.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.tvProgressBarText = Utils.findRequiredViewAsType(source, R.id.tv_progress_bar_text, "field 'tvProgressBarText'", TextView.class);
        target.btnStop = Utils.findRequiredViewAsType(source, R.id.btn_stop, "field 'btnStop'", QMUIRoundButton.class);
        target.btnSmall = Utils.findRequiredViewAsType(source, R.id.btn_small, "field 'btnSmall'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownLoadDialog target = this.target;
        // A repeated unbind throws, since the target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.tvProgressBarText = null;
        target.btnStop = null;
        target.btnSmall = null;
    }
}
