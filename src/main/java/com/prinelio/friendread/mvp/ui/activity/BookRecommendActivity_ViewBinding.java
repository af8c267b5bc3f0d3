/*
 * Connects BookRecommendActivity's five view fields to the views with matching ids under the given
 * root view. The constructor fills the fields and unbind clears them again.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qigou.reader.R;
import com.prinelio.friendread.widget.RefreshLayout;

public class BookRecommendActivity_ViewBinding implements Unbinder {
  private BookRecommendActivity target;

  @UiThread
  public BookRecommendActivity_ViewBinding(BookRecommendActivity target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the id is missing or the view is of
    // another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rvBooks = Utils.findRequiredViewAsType(source, R.id.rv_books, "field 'rvBooks'", RecyclerView.class);
    target.rlSmartLikeBooks = Utils.findRequiredViewAsType(source, R.id.rl_smart_like_books, "field 'rlSmartLikeBooks'", RefreshLayout.class);
    target.tbBtn = Utils.findRequiredViewAsType(source, R.id.tb_btn, "field 'tbBtn'", ToggleButton.class);
    target.layoutLikeBooks = Utils.findRequiredViewAsType(source, R.id.layout_like_books, "field 'layoutLikeBooks'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookRecommendActivity target = this.target;
    // After the first unbind the target is gone, so a repeated call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.rvBooks = null;
    target.rlSmartLikeBooks = null;
    target.tbBtn = null;
    target.layoutLikeBooks = null;
  }
}
