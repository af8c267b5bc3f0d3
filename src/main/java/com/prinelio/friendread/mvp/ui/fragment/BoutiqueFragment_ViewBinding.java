/*
 * Binds the tab bar, pager and toolbar fields of BoutiqueFragment and sends search icon clicks to
 * its onViewClicked. Unbind reverses this and may run only once.
 */
package com.prinelio.friendread.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qigou.reader.R;

public class BoutiqueFragment_ViewBinding implements Unbinder {
  private BoutiqueFragment target;

  private View viewIvSearch;

  @UiThread
  public BoutiqueFragment_ViewBinding(final BoutiqueFragment target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The search icon has no field on the fragment. It is looked up only to attach the listener,
    // and kept here so that unbind can remove it.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BoutiqueFragment target = this.target;
    // target is nulled right after this check, so any later call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.vp = null;
    target.toolbar = null;

    // Removing the listener stops the icon view from keeping this binding, and through it the
    // fragment, reachable.
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
  }
}
