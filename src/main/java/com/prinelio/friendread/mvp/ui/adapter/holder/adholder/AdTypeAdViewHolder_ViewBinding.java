/*
 * Generated binder for AdTypeAdViewHolder: the constructor finds the frame container in the
 * inflated row and writes it into the holder's field, and unbind nulls that field again; each
 * binder instance can be unbound once.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder.adholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qigou.reader.R;

public class AdTypeAdViewHolder_ViewBinding implements Unbinder {
  private AdTypeAdViewHolder target;

  @UiThread
  public AdTypeAdViewHolder_ViewBinding(AdTypeAdViewHolder target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a FrameLayout.
    target.layoutAdRoot = Utils.findRequiredViewAsType(source, R.id.layout_ad_root, "field 'layoutAdRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdTypeAdViewHolder target = this.target;
    // Nulling target below makes a second unbind call fail here rather than silently repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutAdRoot = null;
  }
}
