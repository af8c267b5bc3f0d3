/*
 * Connects the icon, unread-count, title, content and time fields of a
 * MyMessagesAdapter.ViewHolder to the views of a message row, and clears them in unbind. Each
 * field is filled by id from the source view, and the lookup fails if the view is missing or of
 * another class than declared. unbind drops the holder reference before nulling the fields, so a
 * second call throws.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class MyMessagesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyMessagesAdapter.ViewHolder target;

  @UiThread
  public MyMessagesAdapter$ViewHolder_ViewBinding(MyMessagesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The layout must use a QMUIRadiusImageView for the icon and AppCompatTextViews for the text
    // fields.
    target.ivMessageIcon = Utils.findRequiredViewAsType(source, R.id.iv_message_icon, "field 'ivMessageIcon'", QMUIRadiusImageView.class);
    target.tvUnreadNumber = Utils.findRequiredViewAsType(source, R.id.tv_unread_number, "field 'tvUnreadNumber'", AppCompatTextView.class);
    target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", AppCompatTextView.class);
    target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", AppCompatTextView.class);
    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessagesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMessageIcon = null;
    target.tvUnreadNumber = null;
    target.tvMessageTitle = null;
    target.tvMessageContent = null;
    target.tvMessageTime = null;
  }
}
