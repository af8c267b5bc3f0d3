/*
 * Attaches a CommentsAdapter.ViewHolder to the eight views of a comment row: avatar, VIP badge,
 * user name, star rating, comment text, time, like view and reply count. The constructor looks up
 * each id under the row root and stores the view, with its type, into the holder. Each lookup
 * throws if its id is missing or its view has another type, so the layout must hold all eight
 * views. unbind clears all eight fields.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.prinelio.friendread.widget.LikeView;
import com.prinelio.friendread.widget.StarBar;

public class CommentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentsAdapter.ViewHolder target;

  @UiThread
  public CommentsAdapter$ViewHolder_ViewBinding(CommentsAdapter.ViewHolder target, View source) {
    this.target = target;

    // The avatar is typed as QMUIRadiusImageView, which CommentsAdapter needs for setBorderColor.
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", QMUIRadiusImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.sbScoreStar = Utils.findRequiredViewAsType(source, R.id.sb_score_star, "field 'sbScoreStar'", StarBar.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    target.tvCommitTime = Utils.findRequiredViewAsType(source, R.id.tv_commit_time, "field 'tvCommitTime'", TextView.class);
    // The like control is bound as the app's LikeView, whose like listener and count setters the
    // adapter calls.
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", LikeView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.ivUserIconVipFlag = Utils.findRequiredViewAsType(source, R.id.iv_user_icon_vip_flag, "field 'ivUserIconVipFlag'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserIcon = null;
    target.tvUserName = null;
    target.sbScoreStar = null;
    target.tvCommentContent = null;
    target.tvCommitTime = null;
    target.tvPraise = null;
    target.tvComment = null;
    target.ivUserIconVipFlag = null;
  }
}
