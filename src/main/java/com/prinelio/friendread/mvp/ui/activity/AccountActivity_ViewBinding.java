/*
 * Binds AccountActivity's views and click handlers with butterknife. The constructor sets the
 * title, phone, WeChat and QQ fields on the activity, and attaches debouncing click listeners to
 * the WeChat, QQ and password rows, which all forward to onViewClicked. unbind clears those fields
 * and listeners. A second unbind call throws.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qigou.reader.R;
import com.prinelio.friendread.widget.LineControllerView;

public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  private View viewLayoutWeixin;

  private View viewLayoutQq;

  private View viewLayoutPasswordSetting;

  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'layoutPhone'", LineControllerView.class);
    // The WeChat row is both a bound field and a click source, so one lookup serves both, and
    // castView checks that it is a LineControllerView.
    view = Utils.findRequiredView(source, R.id.layout_weixin, "field 'layoutWeixin' and method 'onViewClicked'");
    target.layoutWeixin = Utils.castView(view, R.id.layout_weixin, "field 'layoutWeixin'", LineControllerView.class);
    viewLayoutWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_qq, "field 'layoutQq' and method 'onViewClicked'");
    target.layoutQq = Utils.castView(view, R.id.layout_qq, "field 'layoutQq'", LineControllerView.class);
    viewLayoutQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The password row has no field on the activity; it is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.layout_password_setting, "method 'onViewClicked'");
    viewLayoutPasswordSetting = view;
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
    AccountActivity target = this.target;
    // target is cleared first, so any later unbind call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.layoutPhone = null;
    target.layoutWeixin = null;
    target.layoutQq = null;

    // The listeners are anonymous classes that capture the activity, so removing them lets the
    // activity be released with its views.
    viewLayoutWeixin.setOnClickListener(null);
    viewLayoutWeixin = null;
    viewLayoutQq.setOnClickListener(null);
    viewLayoutQq = null;
    viewLayoutPasswordSetting.setOnClickListener(null);
    viewLayoutPasswordSetting = null;
  }
}
