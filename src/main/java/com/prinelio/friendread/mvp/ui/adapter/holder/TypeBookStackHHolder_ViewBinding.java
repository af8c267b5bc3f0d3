/*
 * Binds TypeBookStackHHolder.rvData to the rv_data RecyclerView under the source view, and clears
 * that field on unbind.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qigou.reader.R;

public class TypeBookStackHHolder_ViewBinding implements Unbinder {
  private TypeBookStackHHolder target;

  @UiThread
  public TypeBookStackHHolder_ViewBinding(TypeBookStackHHolder target, View source) {
    this.target = target;

    // The lookup throws if rv_data is missing or not a RecyclerView, so the inflated layout must
    // include it.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeBookStackHHolder target = this.target;
    // The first unbind nulls target, so any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
  }
}
