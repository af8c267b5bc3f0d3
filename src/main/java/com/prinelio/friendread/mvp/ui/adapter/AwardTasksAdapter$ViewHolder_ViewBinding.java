/*
 * Binds the four views of an award task row to an AwardTasksAdapter.ViewHolder and later releases
 * them. The constructor looks up each view by id in the row view and casts it to the field's type.
 * If a view is missing or has another type, the lookup fails with an error naming the field.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class AwardTasksAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AwardTasksAdapter.ViewHolder target;

  @UiThread
  public AwardTasksAdapter$ViewHolder_ViewBinding(AwardTasksAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvTaskDec = Utils.findRequiredViewAsType(source, R.id.tv_task_dec, "field 'tvTaskDec'", TextView.class);
    target.btnTaskCommit = Utils.findRequiredViewAsType(source, R.id.btn_task_commit, "field 'btnTaskCommit'", QMUIRoundButton.class);
    target.tvTaskAward = Utils.findRequiredViewAsType(source, R.id.tv_task_award, "field 'tvTaskAward'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AwardTasksAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so a second call finds null here and throws. Callers
    // must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the row's views.
    target.tvTaskName = null;
    target.tvTaskDec = null;
    target.btnTaskCommit = null;
    target.tvTaskAward = null;
  }
}
