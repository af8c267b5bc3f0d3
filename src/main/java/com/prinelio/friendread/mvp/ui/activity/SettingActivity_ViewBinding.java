/*
 * Wires SettingActivity's views and clicks. Five fields are filled by id: three
 * LineControllerViews, a QMUIRoundButton and the toolbar TextView. Five clickable views get a
 * DebouncingOnClickListener that forwards to the single onViewClicked, which then switches on the
 * view id. The clickable views are also kept here, so unbind can detach their listeners after the
 * activity fields are nulled. lv_about_app has no activity field and is reachable only through
 * aboutAppView.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.prinelio.friendread.widget.LineControllerView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These references exist only so unbind can remove the listeners that were set in the
   * constructor.
   */
  private View suggestView;
  private View appVersionView;
  private View clearDataView;
  private View loginOutView;
  private View aboutAppView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up untyped first, because the same View is needed both for the listener
    // and, after castView, for the typed field. The message names both uses for the error.
    view = Utils.findRequiredView(source, R.id.lv_suggest, "field 'lvSuggest' and method 'onViewClicked'");
    target.lvSuggest = Utils.castView(view, R.id.lv_suggest, "field 'lvSuggest'", LineControllerView.class);
    suggestView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on any of these
    // views calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_appversion, "field 'lvAppversion' and method 'onViewClicked'");
    target.lvAppversion = Utils.castView(view, R.id.lv_appversion, "field 'lvAppversion'", LineControllerView.class);
    appVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_clear_data, "field 'lvClearData' and method 'onViewClicked'");
    target.lvClearData = Utils.castView(view, R.id.lv_clear_data, "field 'lvClearData'", LineControllerView.class);
    clearDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_out, "field 'btnLoginOut' and method 'onViewClicked'");
    target.btnLoginOut = Utils.castView(view, R.id.btn_login_out, "field 'btnLoginOut'", QMUIRoundButton.class);
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // This id gets a click binding only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.lv_about_app, "method 'onViewClicked'");
    aboutAppView = view;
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
    SettingActivity target = this.target;
    // As with the other binding, a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvSuggest = null;
    target.lvAppversion = null;
    target.lvClearData = null;
    target.btnLoginOut = null;
    target.toolbarTitle = null;

    // The listeners are removed so the views no longer reach the activity through the anonymous
    // listeners, which capture target.
    suggestView.setOnClickListener(null);
    suggestView = null;
    appVersionView.setOnClickListener(null);
    appVersionView = null;
    clearDataView.setOnClickListener(null);
    clearDataView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
    aboutAppView.setOnClickListener(null);
    aboutAppView = null;
  }
}
