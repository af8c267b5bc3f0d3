/*
 * Generated binder for AdTypeTTSmallImgHolder that binds the shared ad views through the base
 * binder, then the single image, and clears them in reverse order on unbind.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder.adholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.qigou.reader.R;

public class AdTypeTTSmallImgHolder_ViewBinding extends BaseAdHolder_ViewBinding {
  private AdTypeTTSmallImgHolder target;

  @UiThread
  public AdTypeTTSmallImgHolder_ViewBinding(AdTypeTTSmallImgHolder target, View source) {
    // Shared ad views are bound before the image view.
    super(target, source);

    this.target = target;

    // Throws if iv_listitem_image is missing from the inflated layout or is not an ImageView.
    target.ivListitemImage = Utils.findRequiredViewAsType(source, R.id.iv_listitem_image, "field 'ivListitemImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdTypeTTSmallImgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The next unbind at this level will throw because target is now null.
    this.target = null;

    target.ivListitemImage = null;

    // The base binder then clears the shared ad fields and runs its own repeat check.
    super.unbind();
  }
}
