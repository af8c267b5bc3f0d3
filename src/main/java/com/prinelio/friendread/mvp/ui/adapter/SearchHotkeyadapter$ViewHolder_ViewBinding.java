/*
 * Looks up the rank button and the text view of SearchHotkeyadapter.ViewHolder by id in a row
 * view, casting each to its declared type, and clears both references in unbind, which is allowed
 * once per binding.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class SearchHotkeyadapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchHotkeyadapter.ViewHolder target;

  @UiThread
  public SearchHotkeyadapter$ViewHolder_ViewBinding(SearchHotkeyadapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, makes this lookup throw instead of binding.
    target.btnSearchTextPosition = Utils.findRequiredViewAsType(source, R.id.btn_search_text_position, "field 'btnSearchTextPosition'", QMUIRoundButton.class);
    target.tvSearchText = Utils.findRequiredViewAsType(source, R.id.tv_search_text, "field 'tvSearchText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHotkeyadapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSearchTextPosition = null;
    target.tvSearchText = null;
  }
}
