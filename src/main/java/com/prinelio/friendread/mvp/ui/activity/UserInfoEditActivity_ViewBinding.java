/*
 * Connects UserInfoEditActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up each id in the source view and stores the typed view on the target. For
 * the four clickable rows it also keeps the view and installs a listener that calls onViewClicked
 * with that view. unbind reverses this once: it nulls the target's fields and removes the four
 * listeners.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.prinelio.friendread.widget.LineControllerView;

public class UserInfoEditActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already released.
   */
  private UserInfoEditActivity target;

  /**
   * The row views are kept only so unbind can remove their listeners.
   */
  private View viewUserIcon;

  private View viewUserName;

  private View viewUserOld;

  private View viewUserSex;

  @UiThread
  public UserInfoEditActivity_ViewBinding(final UserInfoEditActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", NumberProgressBar.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", QMUIRadiusImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_user_name, "field 'layoutUserName' and method 'onViewClicked'");
    target.layoutUserName = Utils.castView(view, R.id.layout_user_name, "field 'layoutUserName'", LineControllerView.class);
    viewUserName = view;
    // The debouncing listener ignores repeat clicks in quick succession, so a double tap does not
    // open an editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_old, "field 'layoutUserOld' and method 'onViewClicked'");
    target.layoutUserOld = Utils.castView(view, R.id.layout_user_old, "field 'layoutUserOld'", LineControllerView.class);
    viewUserOld = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_sex, "field 'layoutUserSex' and method 'onViewClicked'");
    target.layoutUserSex = Utils.castView(view, R.id.layout_user_sex, "field 'layoutUserSex'", LineControllerView.class);
    viewUserSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The icon row has no field on the activity; it is looked up only to receive clicks.
    view = Utils.findRequiredView(source, R.id.layout_user_icon, "method 'onViewClicked'");
    viewUserIcon = view;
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
    UserInfoEditActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.progressBar = null;
    target.ivUserIcon = null;
    target.layoutUserName = null;
    target.layoutUserOld = null;
    target.layoutUserSex = null;

    viewUserName.setOnClickListener(null);
    viewUserName = null;
    viewUserOld.setOnClickListener(null);
    viewUserOld = null;
    viewUserSex.setOnClickListener(null);
    viewUserSex = null;
    viewUserIcon.setOnClickListener(null);
    viewUserIcon = null;
  }
}
