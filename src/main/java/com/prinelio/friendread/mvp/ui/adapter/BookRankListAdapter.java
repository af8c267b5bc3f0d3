/*
 * Shows a ranking list whose first three books get a colored "TOP.n" prefix before the title.
 * BaseQuickAdapter inflates the rank row layout and calls convert for each item. Convert fills the
 * cover, author, category and introduction, and then finds the item's rank from its index in the
 * adapter data. That index picks whether to add a prefix and, through getTextcolor, which color it
 * gets. The holder binds its views through ButterKnife when it is built, so convert can use its
 * fields directly.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.utils.ImageLoadUtils;

import java.util.List;

public class BookRankListAdapter extends BaseQuickAdapter<BookInfoBean, BookRankListAdapter.ViewHolder> {
    public BookRankListAdapter(@Nullable List<BookInfoBean> data) {
        super(data);
        mLayoutResId = R.layout.item_book_rank_list;
    }

    @Override
    protected void convert(ViewHolder holder, BookInfoBean item) {
        String imageUrl = item.getBook_images();
        ImageLoadUtils.loadBookCover(imageUrl, holder.ivBookIcon, holder.ivBookIcon.getContext());
        holder.tvBookAuthor.setText(item.getBook_author());
        holder.tvBookContentType.setText(item.getBook_category());
        holder.tvBookDetails.setText(item.getBook_introduction());
        // The rank comes from an equals-based search of the whole data list, so two equal items
        // both get the first one's rank.
        int position = getData().indexOf(item);
        if(position < 3){
            // Position 0 with the name "Book" gives "TOP.1Book"; the rank digit is position + 1.
            String str = "TOP." +(position+1) +item.getBook_name();
            SpannableString spannableString = new SpannableString(str);
            // The span covers characters 0 to 4, which is exactly "TOP.n" for ranks 1 to 3,
            // leaving the title in its normal color.
            spannableString.setSpan(new ForegroundColorSpan(getTextcolor(position)), 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tvBookName.setText(spannableString);
        }else {
            holder.tvBookName.setText(item.getBook_name());
        }
    }

    /**
     * Gives a distinct color for positions 0 and 1, and the default color for every other
     * position; convert only calls it for position 2 in that case.
     */
    private int getTextcolor(int position) {
        switch (position){
            case 0:
                return Color.parseColor("#FFF8513A");
            case 1:
                return Color.parseColor("#FFFF8E12");
            default:
                return Color.parseColor("#FFFFB720");
        }
    }

    /**
     * Extends BaseViewHolder so that BaseQuickAdapter can create it, and binds its fields with
     * ButterKnife in the constructor.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_book_icon)
        ImageView ivBookIcon;
        @BindView(R.id.tv_book_name)
        TextView tvBookName;
        @BindView(R.id.tv_book_details)
        TextView tvBookDetails;
        @BindView(R.id.tv_book_author)
        TextView tvBookAuthor;
        @BindView(R.id.tv_book_content_type)
        QMUIRoundButton tvBookContentType;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
