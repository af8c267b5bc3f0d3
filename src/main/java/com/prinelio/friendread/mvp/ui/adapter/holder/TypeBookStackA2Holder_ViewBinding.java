/*
 * Connects a TypeBookStackA2Holder to its item view: the constructor looks up the required
 * RecyclerView by id and stores it in the holder's rvData field, and unbind() puts that field back
 * to null.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qigou.reader.R;

public class TypeBookStackA2Holder_ViewBinding implements Unbinder {
  private TypeBookStackA2Holder target;

  @UiThread
  public TypeBookStackA2Holder_ViewBinding(TypeBookStackA2Holder target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeBookStackA2Holder target = this.target;
    // Clearing this.target on the first call makes any second unbind() throw, so each binding can
    // be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
  }
}
