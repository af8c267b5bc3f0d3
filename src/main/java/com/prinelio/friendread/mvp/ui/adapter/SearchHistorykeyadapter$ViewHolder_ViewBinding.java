/*
 * Attaches and detaches the single tvText field of SearchHistorykeyadapter.ViewHolder by looking
 * the view up by id in the row; unbind may be called only once after construction.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qigou.reader.R;

public class SearchHistorykeyadapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchHistorykeyadapter.ViewHolder target;

  @UiThread
  public SearchHistorykeyadapter$ViewHolder_ViewBinding(SearchHistorykeyadapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistorykeyadapter.ViewHolder target = this.target;
    // A repeated unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
  }
}
