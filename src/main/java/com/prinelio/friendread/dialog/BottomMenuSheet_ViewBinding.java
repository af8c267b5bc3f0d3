/*
 * Connects BottomMenuSheet's RecyclerView and cancel label to views found under a source view, and
 * routes cancel clicks to onViewClicked. unbind() clears them once; a second call throws.
 */
package com.prinelio.friendread.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qigou.reader.R;

public class BottomMenuSheet_ViewBinding implements Unbinder {
  private BottomMenuSheet target;

  private View tvCancelView;

  @UiThread
  public BottomMenuSheet_ViewBinding(BottomMenuSheet target) {
    // The one-argument form searches the sheet window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottomMenuSheet_ViewBinding(final BottomMenuSheet target, View source) {
    this.target = target;

    View view;
    // Throws if rv_content is missing or is not a RecyclerView.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener ignores a tap that comes right after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomMenuSheet target = this.target;
    // A second unbind is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.tvCancel = null;

    // Removing the listener stops the label from calling the cleared target.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
