/*
 * Wires TypeBookStackE1Holder's rvData field to the rv_data view under the source view, and clears
 * it on unbind.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qigou.reader.R;

public class TypeBookStackE1Holder_ViewBinding implements Unbinder {
  private TypeBookStackE1Holder target;

  @UiThread
  public TypeBookStackE1Holder_ViewBinding(TypeBookStackE1Holder target, View source) {
    this.target = target;

    // The lookup throws if rv_data is absent or is not a RecyclerView, so the layout must contain
    // it.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeBookStackE1Holder target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
  }
}
