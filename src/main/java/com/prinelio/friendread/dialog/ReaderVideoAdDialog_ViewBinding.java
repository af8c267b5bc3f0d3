/*
 * Attaches ReaderVideoAdDialog's five annotated fields to their layout views and routes clicks on
 * the read button and VIP link to the shared onViewClicked handler. The constructor looks up each
 * id under the source view. unbind clears the fields and both listeners, and can run only once.
 */
package com.prinelio.friendread.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class ReaderVideoAdDialog_ViewBinding implements Unbinder {
  private ReaderVideoAdDialog target;

  private View btnReadView;

  private View tvVipChannelView;

  @UiThread
  public ReaderVideoAdDialog_ViewBinding(ReaderVideoAdDialog target) {
    // The dialog window's decor view is the root for every lookup, so all ids must be in the
    // dialog's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReaderVideoAdDialog_ViewBinding(final ReaderVideoAdDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layoutAd = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layoutAd'", FrameLayout.class);
    // Views with a click handler are fetched untyped first, so the same reference can keep the
    // listener and be cleared in unbind.
    view = Utils.findRequiredView(source, R.id.btn_read, "field 'btnRead' and method 'onViewClicked'");
    target.btnRead = Utils.castView(view, R.id.btn_read, "field 'btnRead'", QMUIRoundButton.class);
    btnReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, letting onViewClicked switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip_channel, "field 'tvVipChannel' and method 'onViewClicked'");
    target.tvVipChannel = Utils.castView(view, R.id.tv_vip_channel, "field 'tvVipChannel'", TextView.class);
    tvVipChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReaderVideoAdDialog target = this.target;
    // Nulling target first makes a repeated unbind throw instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.layoutAd = null;
    target.btnRead = null;
    target.tvVipChannel = null;
    target.layoutContent = null;

    // Listeners are removed so the views stop calling into the dialog after unbinding.
    btnReadView.setOnClickListener(null);
    btnReadView = null;
    tvVipChannelView.setOnClickListener(null);
    tvVipChannelView = null;
  }
}
