/*
 * Sets TypeBookStackVHolder.rvData from the rv_data view under the source view, and nulls that
 * field on unbind.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qigou.reader.R;

public class TypeBookStackVHolder_ViewBinding implements Unbinder {
  private TypeBookStackVHolder target;

  @UiThread
  public TypeBookStackVHolder_ViewBinding(TypeBookStackVHolder target, View source) {
    this.target = target;

    // Throws when rv_data is absent or is not a RecyclerView, so the holder's layout must contain
    // it.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeBookStackVHolder target = this.target;
    // Since target is cleared on the first unbind, calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
  }
}
