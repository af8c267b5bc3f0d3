/*
 * Generated binder for AdTypeTTVideoHolder that binds the shared ad views through the base binder,
 * then the video frame, and clears them in reverse order on unbind.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder.adholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.qigou.reader.R;

public class AdTypeTTVideoHolder_ViewBinding extends BaseAdHolder_ViewBinding {
  private AdTypeTTVideoHolder target;

  @UiThread
  public AdTypeTTVideoHolder_ViewBinding(AdTypeTTVideoHolder target, View source) {
    // Shared ad views are bound before the video frame.
    super(target, source);

    this.target = target;

    // Throws unless iv_listitem_video exists in the layout and is a FrameLayout.
    target.ivListitemVideo = Utils.findRequiredViewAsType(source, R.id.iv_listitem_video, "field 'ivListitemVideo'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AdTypeTTVideoHolder target = this.target;
    // Guards against a second unbind at this level.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivListitemVideo = null;

    // The base binder then clears the shared ad fields and runs its own repeat check.
    super.unbind();
  }
}
