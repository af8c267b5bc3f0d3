/*
 * Binds the three option views of a PreferencesActivity to its onViewClicked method. The
 * constructor finds each view in the source view and gives it a debouncing click listener. It
 * keeps each view in a field so that unbind can detach the listener later. unbind clears the
 * target first, so it can run only once.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qigou.reader.R;

public class PreferencesActivity_ViewBinding implements Unbinder {
  private PreferencesActivity target;

  private View boyView;

  private View girlsView;

  private View allView;

  @UiThread
  public PreferencesActivity_ViewBinding(final PreferencesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_boy, "method 'onViewClicked'");
    boyView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled. The activity's FastClickGuard check adds a second filter on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_girls, "method 'onViewClicked'");
    girlsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
    allView = view;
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
    PreferencesActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed so the views no longer hold the anonymous listeners that reference
    // target.
    boyView.setOnClickListener(null);
    boyView = null;
    girlsView.setOnClickListener(null);
    girlsView = null;
    allView.setOnClickListener(null);
    allView = null;
  }
}
