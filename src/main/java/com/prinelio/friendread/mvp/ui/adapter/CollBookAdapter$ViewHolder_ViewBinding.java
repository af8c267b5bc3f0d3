/*
 * Connects a CollBookAdapter.ViewHolder to the six views of a bookshelf row: cover, check box,
 * update badge, name, container and media badge. The constructor finds each view by id under the
 * row root, checks it against the expected type and stores it in the holder. A missing view or a
 * view of the wrong type makes the lookup throw at construction. unbind clears all six fields and
 * drops the holder reference.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qigou.reader.R;

public class CollBookAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollBookAdapter.ViewHolder target;

  @UiThread
  public CollBookAdapter$ViewHolder_ViewBinding(CollBookAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivBookRack = Utils.findRequiredViewAsType(source, R.id.iv_book_rack, "field 'ivBookRack'", ImageView.class);
    // The check box is bound as CheckBox, so the layout must use that type or a subclass of it.
    target.cbBookRack = Utils.findRequiredViewAsType(source, R.id.cb_book_rack, "field 'cbBookRack'", CheckBox.class);
    target.ivBookupdate = Utils.findRequiredViewAsType(source, R.id.iv_book_update, "field 'ivBookupdate'", ImageView.class);
    target.tvBookRackName = Utils.findRequiredViewAsType(source, R.id.tv_book_rack_name, "field 'tvBookRackName'", TextView.class);
    target.llBookRack = Utils.findRequiredViewAsType(source, R.id.ll_book_rack, "field 'llBookRack'", LinearLayout.class);
    target.ivFlagTypeHear = Utils.findRequiredViewAsType(source, R.id.iv_flag_type_hear, "field 'ivFlagTypeHear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollBookAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBookRack = null;
    target.cbBookRack = null;
    target.ivBookupdate = null;
    target.tvBookRackName = null;
    target.llBookRack = null;
    target.ivFlagTypeHear = null;
  }
}
