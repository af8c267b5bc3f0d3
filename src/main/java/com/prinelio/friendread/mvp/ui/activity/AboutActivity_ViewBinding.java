/*
 * Binds AboutActivity's views and click handlers with butterknife. The constructor finds the four
 * text views and sets them on the activity, then attaches debouncing click listeners to the two
 * agreement rows, which forward to onViewClicked. unbind reverses this: it clears the fields and
 * listeners so the activity and its views can be released.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qigou.reader.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View viewServiceAgreement;

  private View viewPrivacyAgreement;

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the id is missing or has the
    // wrong type, so a layout change shows up as soon as the activity binds.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvServiceQq = Utils.findRequiredViewAsType(source, R.id.tv_service_qq, "field 'tvServiceQq'", AppCompatTextView.class);
    target.tvServiceEmail = Utils.findRequiredViewAsType(source, R.id.tv_service_email, "field 'tvServiceEmail'", AppCompatTextView.class);
    target.tvServiceServiceCooperation = Utils.findRequiredViewAsType(source, R.id.tv_service_service_cooperation, "field 'tvServiceServiceCooperation'", AppCompatTextView.class);
    // Both rows share one handler, which tells them apart by view id; the row's own view is kept
    // only so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.ll_service_agreement, "method 'onViewClicked'");
    viewServiceAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy_agreement, "method 'onViewClicked'");
    viewPrivacyAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind call throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvServiceQq = null;
    target.tvServiceEmail = null;
    target.tvServiceServiceCooperation = null;

    // Removing the listeners drops their references to the activity through the anonymous listener
    // classes.
    viewServiceAgreement.setOnClickListener(null);
    viewServiceAgreement = null;
    viewPrivacyAgreement.setOnClickListener(null);
    viewPrivacyAgreement = null;
  }
}
