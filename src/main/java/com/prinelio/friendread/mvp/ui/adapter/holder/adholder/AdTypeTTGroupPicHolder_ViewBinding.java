/*
 * Generated binder for AdTypeTTGroupPicHolder: it first lets BaseAdHolder_ViewBinding bind the
 * shared ad views, then binds the three image views; unbind reverses this, clearing the image
 * fields before delegating to the base binder.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder.adholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.qigou.reader.R;

public class AdTypeTTGroupPicHolder_ViewBinding extends BaseAdHolder_ViewBinding {
  private AdTypeTTGroupPicHolder target;

  @UiThread
  public AdTypeTTGroupPicHolder_ViewBinding(AdTypeTTGroupPicHolder target, View source) {
    // Runs first so the shared ad fields are bound before the subclass fields.
    super(target, source);

    this.target = target;

    // All three image ids must exist in the row layout, or the lookup throws.
    target.ivListitemImage1 = Utils.findRequiredViewAsType(source, R.id.iv_listitem_image1, "field 'ivListitemImage1'", ImageView.class);
    target.ivListitemImage2 = Utils.findRequiredViewAsType(source, R.id.iv_listitem_image2, "field 'ivListitemImage2'", ImageView.class);
    target.ivListitemImage3 = Utils.findRequiredViewAsType(source, R.id.iv_listitem_image3, "field 'ivListitemImage3'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdTypeTTGroupPicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This target is separate from the base binder's own, so each level checks for a repeated
    // unbind independently.
    this.target = null;

    target.ivListitemImage1 = null;
    target.ivListitemImage2 = null;
    target.ivListitemImage3 = null;

    // The base fields are cleared last, after this level has released its own.
    super.unbind();
  }
}
