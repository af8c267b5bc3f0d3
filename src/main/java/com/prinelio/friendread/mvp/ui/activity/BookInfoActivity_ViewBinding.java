/*
 * Connects BookInfoActivity to its inflated layout. The constructor looks up each view by id in
 * source, checks its type, and stores it in the matching activity field. The four clickable views
 * also get a debouncing click listener that forwards to onViewClicked, and they are kept in fields
 * so unbind can detach those listeners. unbind nulls every field and listener, and a second call
 * fails because target is already null.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.extextview.ExpandTextView;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

public class BookInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null marks that the bindings are already cleared.
   */
  private BookInfoActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View viewCatalogUpdateTime;

  private View viewCommentEdit;

  private View viewActionRead;

  private View viewActionAdd;

  @UiThread
  public BookInfoActivity_ViewBinding(final BookInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has a different
    // type; the quoted text names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.expDetails = Utils.findRequiredViewAsType(source, R.id.exp_details, "field 'expDetails'", ExpandTextView.class);
    // Views that also have a click handler are found and cast in two steps so the untyped view can
    // get the listener and be kept.
    view = Utils.findRequiredView(source, R.id.tv_catalog_update_time, "field 'tvCatalogUpdateTime' and method 'onViewClicked'");
    target.tvCatalogUpdateTime = Utils.castView(view, R.id.tv_catalog_update_time, "field 'tvCatalogUpdateTime'", TextView.class);
    viewCatalogUpdateTime = view;
    // ButterKnife's debouncing listener suppresses quick repeat clicks before onViewClicked, which
    // applies FastClickGuard on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tv_comment_edit, "field 'tvTvCommentEdit' and method 'onViewClicked'");
    target.tvTvCommentEdit = Utils.castView(view, R.id.tv_tv_comment_edit, "field 'tvTvCommentEdit'", TextView.class);
    viewCommentEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'rvComments'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.book_action_read, "field 'bookActionRead' and method 'onViewClicked'");
    target.bookActionRead = Utils.castView(view, R.id.book_action_read, "field 'bookActionRead'", LinearLayout.class);
    viewActionRead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_action_add, "field 'bookActionAdd' and method 'onViewClicked'");
    target.bookActionAdd = Utils.castView(view, R.id.book_action_add, "field 'bookActionAdd'", LinearLayout.class);
    viewActionAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNumberComments = Utils.findRequiredViewAsType(source, R.id.tv_number_comments, "field 'tvNumberComments'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", QMUIPullRefreshLayout.class);
    target.tvBookAdd = Utils.findRequiredViewAsType(source, R.id.tv_book_action_add, "field 'tvBookAdd'", TextView.class);
    target.tvDisclaimerTitle = Utils.findRequiredViewAsType(source, R.id.tv_disclaimer_title, "field 'tvDisclaimerTitle'", TextView.class);
    target.tvDisclaimerContent = Utils.findRequiredViewAsType(source, R.id.tv_disclaimer_content, "field 'tvDisclaimerContent'", TextView.class);
    target.layoutAdContent = Utils.findRequiredViewAsType(source, R.id.layout_ad_content, "field 'layoutAdContent'", FrameLayout.class);
    target.rvBooks = Utils.findRequiredViewAsType(source, R.id.rv_books, "field 'rvBooks'", RecyclerView.class);
    target.layoutLikeBooks = Utils.findRequiredViewAsType(source, R.id.layout_like_books, "field 'layoutLikeBooks'", LinearLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
  }

  /**
   * Must run on the UI thread after the activity is finished with its views; overriding code must
   * call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    BookInfoActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the state counts as unbound even if a later step fails.
    this.target = null;

    target.toolbarTitle = null;
    target.expDetails = null;
    target.tvCatalogUpdateTime = null;
    target.tvTvCommentEdit = null;
    target.rvComments = null;
    target.bookActionRead = null;
    target.bookActionAdd = null;
    target.tvNumberComments = null;
    target.refreshLayout = null;
    target.tvBookAdd = null;
    target.tvDisclaimerTitle = null;
    target.tvDisclaimerContent = null;
    target.layoutAdContent = null;
    target.rvBooks = null;
    target.layoutLikeBooks = null;
    target.layoutContent = null;

    // Removing the listeners drops their reference to the activity, so a view that outlives the
    // activity cannot keep it in memory.
    viewCatalogUpdateTime.setOnClickListener(null);
    viewCatalogUpdateTime = null;
    viewCommentEdit.setOnClickListener(null);
    viewCommentEdit = null;
    viewActionRead.setOnClickListener(null);
    viewActionRead = null;
    viewActionAdd.setOnClickListener(null);
    viewActionAdd = null;
  }
}
