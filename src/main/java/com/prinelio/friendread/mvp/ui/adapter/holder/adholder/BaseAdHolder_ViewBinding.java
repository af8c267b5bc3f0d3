/*
 * Generated binder for BaseAdHolder that subclass binders extend: the constructor fills the five
 * shared ad views from the inflated row, and unbind nulls them. Subclass binders call this
 * constructor first and this unbind last, and each level keeps its own target so a repeated unbind
 * is caught at every level.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder.adholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class BaseAdHolder_ViewBinding implements Unbinder {
  private BaseAdHolder target;

  @UiThread
  public BaseAdHolder_ViewBinding(BaseAdHolder target, View source) {
    this.target = target;

    // Every subclass layout must contain these five ids with these view types, or binding throws
    // for any ad row.
    target.tvListitemAdTitle = Utils.findRequiredViewAsType(source, R.id.tv_listitem_ad_title, "field 'tvListitemAdTitle'", TextView.class);
    target.ivListitemIcon = Utils.findRequiredViewAsType(source, R.id.iv_listitem_icon, "field 'ivListitemIcon'", QMUIRoundButton.class);
    target.tvListitemAdDesc = Utils.findRequiredViewAsType(source, R.id.tv_listitem_ad_desc, "field 'tvListitemAdDesc'", TextView.class);
    target.btnListitemCreative = Utils.findRequiredViewAsType(source, R.id.btn_listitem_creative, "field 'btnListitemCreative'", QMUIRoundButton.class);
    target.ivListitemDislike = Utils.findRequiredViewAsType(source, R.id.iv_listitem_dislike, "field 'ivListitemDislike'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseAdHolder target = this.target;
    // Subclass binders reach this check only after passing their own, since they call super.unbind
    // last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the shared view references completes the unbind for every subclass.
    target.tvListitemAdTitle = null;
    target.ivListitemIcon = null;
    target.tvListitemAdDesc = null;
    target.btnListitemCreative = null;
    target.ivListitemDislike = null;
  }
}
