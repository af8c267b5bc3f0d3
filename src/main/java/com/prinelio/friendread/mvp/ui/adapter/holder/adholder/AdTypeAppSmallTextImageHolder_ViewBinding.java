/*
 * Generated binder for AdTypeAppSmallTextImageHolder: the constructor finds the image, title,
 * content and flag views in the inflated row and writes them into the holder, and unbind nulls all
 * four; each binder instance can be unbound only once.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder.adholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qigou.reader.R;

public class AdTypeAppSmallTextImageHolder_ViewBinding implements Unbinder {
  private AdTypeAppSmallTextImageHolder target;

  @UiThread
  public AdTypeAppSmallTextImageHolder_ViewBinding(AdTypeAppSmallTextImageHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has the wrong view type, so the row layout must
    // contain all four views.
    target.ivAdImage = Utils.findRequiredViewAsType(source, R.id.iv_ad_image, "field 'ivAdImage'", AppCompatImageView.class);
    target.tvAdTitle = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'tvAdTitle'", TextView.class);
    target.tvAdContent = Utils.findRequiredViewAsType(source, R.id.tv_ad_content, "field 'tvAdContent'", TextView.class);
    target.btnAdFlag = Utils.findRequiredViewAsType(source, R.id.btn_ad_flag, "field 'btnAdFlag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdTypeAppSmallTextImageHolder target = this.target;
    // The second and later calls throw because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views once binding ends.
    target.ivAdImage = null;
    target.tvAdTitle = null;
    target.tvAdContent = null;
    target.btnAdFlag = null;
  }
}
