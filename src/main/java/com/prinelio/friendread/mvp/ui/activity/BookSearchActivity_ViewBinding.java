/*
 * Binds BookSearchActivity's annotated view fields to views found under a source view and sends
 * clicks on the cancel and refresh views to onViewClicked. unbind undoes this: it clears each
 * field, removes both click listeners and throws if it is called a second time.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qigou.reader.R;
import com.prinelio.friendread.widget.ClearEditText;
import com.prinelio.friendread.widget.RefreshLayout;

public class BookSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private BookSearchActivity target;

  /**
   * These two views are kept only so unbind can remove their click listeners.
   */
  private View viewSearchCancel;

  private View viewSmartLikeRefresh;

  @UiThread
  public BookSearchActivity_ViewBinding(BookSearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the text
    // names the field in that error.
    target.etSearchInput = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'etSearchInput'", ClearEditText.class);
    View view;
    // This view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "field 'tvSearchCancel' and method 'onViewClicked'");
    target.tvSearchCancel = Utils.castView(view, R.id.tv_search_cancel, "field 'tvSearchCancel'", TextView.class);
    viewSearchCancel = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself, and it hands
    // each accepted click to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvHotText = Utils.findRequiredViewAsType(source, R.id.rv_hot_text, "field 'rvHotText'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_smart_like_refresh, "field 'tvSmartLikeRefresh' and method 'onViewClicked'");
    target.tvSmartLikeRefresh = Utils.castView(view, R.id.tv_smart_like_refresh, "field 'tvSmartLikeRefresh'", TextView.class);
    viewSmartLikeRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvSmartLikeBooks = Utils.findRequiredViewAsType(source, R.id.rv_smart_like_books, "field 'rvSmartLikeBooks'", RecyclerView.class);
    target.rvResultSmartTips = Utils.findRequiredViewAsType(source, R.id.rv_result_smart_tips, "field 'rvResultSmartTips'", RecyclerView.class);
    target.rlSmartLikeBooks = Utils.findRequiredViewAsType(source, R.id.rl_smart_like_books, "field 'rlSmartLikeBooks'", RefreshLayout.class);
    target.rlResults = Utils.findRequiredViewAsType(source, R.id.rl_results, "field 'rlResults'", RefreshLayout.class);
    target.layoutResults = Utils.findRequiredViewAsType(source, R.id.layout_results, "field 'layoutResults'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.rlSmartText = Utils.findRequiredViewAsType(source, R.id.rl_smart_text, "field 'rlSmartText'", RefreshLayout.class);
    target.rvSmartText = Utils.findRequiredViewAsType(source, R.id.rv_smart_text, "field 'rvSmartText'", RecyclerView.class);
    target.layoutSmartLikeBooksTitle = Utils.findRequiredViewAsType(source, R.id.layout_smart_like_books_title, "field 'layoutSmartLikeBooksTitle'", FrameLayout.class);
    target.rvHistoryText = Utils.findRequiredViewAsType(source, R.id.rv_history_text, "field 'rvHistoryText'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookSearchActivity target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.etSearchInput = null;
    target.tvSearchCancel = null;
    target.rvHotText = null;
    target.tvSmartLikeRefresh = null;
    target.rvSmartLikeBooks = null;
    target.rvResultSmartTips = null;
    target.rlSmartLikeBooks = null;
    target.rlResults = null;
    target.layoutResults = null;
    target.tabLayout = null;
    target.rlSmartText = null;
    target.rvSmartText = null;
    target.layoutSmartLikeBooksTitle = null;
    target.rvHistoryText = null;

    viewSearchCancel.setOnClickListener(null);
    viewSearchCancel = null;
    viewSmartLikeRefresh.setOnClickListener(null);
    viewSmartLikeRefresh = null;
  }
}
