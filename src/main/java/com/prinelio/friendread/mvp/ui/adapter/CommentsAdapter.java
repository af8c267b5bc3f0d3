/*
 * Shows book comments with avatar, name, star score, text, time, reply count and a like control.
 * convert fills the holder from the comment. It then sets a like callback that calls the adapter's
 * item-child-click listener with the like view and the comment's index, so likes and reply taps
 * reach the same listener. VIP comments show a badge and use a different avatar border color; all
 * other comments hide the badge and use a white border.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.prinelio.friendread.bean.BookCommentBean;
import com.prinelio.friendread.utils.ImageLoadUtils;
import com.prinelio.friendread.utils.TimeUtils;
import com.prinelio.friendread.widget.LikeView;
import com.prinelio.friendread.widget.StarBar;

import java.util.List;

public class CommentsAdapter extends BaseQuickAdapter<BookCommentBean,CommentsAdapter.ViewHolder> {
    public CommentsAdapter(int layoutResId, @Nullable List<BookCommentBean> data) {
        // Rows always use the item_book_details_comments layout.
        super(R.layout.item_book_details_comments, data);
    }

    @Override
    protected void convert(ViewHolder helper, BookCommentBean item) {
        helper.bindData(item);
        // The callback is set on every bind, so a recycled row refers to its current item. Its
        // position comes from indexOf, so duplicate comments resolve to the first one.
        helper.tvPraise.setOnLikeListeners(id -> {
            // With no child click listener registered, a like tap is dropped here.
            if (getOnItemChildClickListener() != null) {
                getOnItemChildClickListener().onItemChildClick(this,  helper.tvPraise, getData().indexOf(item));
            }
        });
    }

    static class ViewHolder extends BaseViewHolder{

        @BindView(R.id.iv_user_icon)
        QMUIRadiusImageView ivUserIcon;
        @BindView(R.id.iv_user_icon_vip_flag)
        AppCompatImageView ivUserIconVipFlag;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.sb_score_star)
        StarBar sbScoreStar;
        @BindView(R.id.tv_comment_content)
        TextView tvCommentContent;
        @BindView(R.id.tv_commit_time)
        TextView tvCommitTime;
        @BindView(R.id.tv_praise)
        LikeView tvPraise;
        @BindView(R.id.tv_comment)
        TextView tvComment;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(BookCommentBean item) {

            ImageLoadUtils.loadUserIcon(item.getUser_image(), ivUserIcon, ivUserIcon.getContext());
            tvUserName.setText(item.getUserNick());
            tvCommentContent.setText(item.getComment_content());
            tvCommitTime.setText(TimeUtils.formatTime(item.getCreateTime()));
            // Concatenation turns the count into text; an int passed straight to setText would be
            // looked up as a string resource id.
            tvComment.setText(""+item.getReplyCount());
            tvPraise.setLikeCount(item.getFabulousCount());
            sbScoreStar.setOnTouch(false);
            // Example: a score of "8" shows 4 stars, while "" or "0" hides the bar. A non-numeric
            // score makes parseFloat throw NumberFormatException.
            if (TextUtils.isEmpty(item.getBook_score()) || 0 == Float.parseFloat(item.getBook_score())) {
                sbScoreStar.setVisibility(View.GONE);
            } else {
                sbScoreStar.setVisibility(View.VISIBLE);
                sbScoreStar.setStarMark((Float.parseFloat(item.getBook_score()))/2);
            }
            // Any non-zero is_fabulous marks the comment as liked.
            tvPraise.setHasLike(item.getIs_fabulous()!=0);
            // Registers the reply-count view for child clicks, so taps on it reach the adapter's
            // item-child-click listener.
            addOnClickListener(R.id.tv_comment);

            ivUserIconVipFlag.setVisibility(item.isVip()?View.VISIBLE:View.GONE);
            ivUserIcon.setBorderColor(item.isVip()?ivUserIcon.getContext().getResources().getColor(R.color.color_ffb300)
                    :ivUserIcon.getContext().getResources().getColor(R.color.white));

        }
    }


}
