/*
 * Binds BookrackFragment's view fields to its inflated layout and sends ad button clicks to the
 * fragment, then undoes both on unbind. The constructor runs on the UI thread once the fragment's
 * view exists, and unbind may run only once, when that view is torn down.
 */
package com.prinelio.friendread.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.prinelio.friendread.widget.RefreshLayout;

public class BookrackFragment_ViewBinding implements Unbinder {
  private BookrackFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View viewBtnAd;

  @UiThread
  public BookrackFragment_ViewBinding(final BookrackFragment target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.homeToolbarMain = Utils.findRequiredViewAsType(source, R.id.home_toolbar_main, "field 'homeToolbarMain'", Toolbar.class);
    target.mainBookRvContent = Utils.findRequiredViewAsType(source, R.id.main_book_rv_content, "field 'mainBookRvContent'", RecyclerView.class);
    target.layoutStatus = Utils.findRequiredViewAsType(source, R.id.layout_status, "field 'layoutStatus'", RefreshLayout.class);
    // The view is looked up as a plain View first because it is used twice: it is cast into the
    // btnAd field, and it gets the click listener.
    view = Utils.findRequiredView(source, R.id.btn_ad, "field 'btnAd' and method 'onViewClicked'");
    target.btnAd = Utils.castView(view, R.id.btn_ad, "field 'btnAd'", QMUIRadiusImageView.class);
    viewBtnAd = view;
    // The debouncing listener ignores further clicks until its re-enable step, posted to the main
    // thread, has run. It passes the clicked view on to onViewClicked.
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
    BookrackFragment target = this.target;
    // A second call to unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.homeToolbarMain = null;
    target.mainBookRvContent = null;
    target.layoutStatus = null;
    target.btnAd = null;

    viewBtnAd.setOnClickListener(null);
    viewBtnAd = null;
  }
}
