/*
 * Shows BookInfoBean search results, one row per bean. BaseQuickAdapter calls convert for each
 * row. convert passes the bean to ViewHolder.setData, which loads the cover and fills the name,
 * author, score, category, status and introduction. The holder's views are bound by ButterKnife
 * when the holder is built, so they are ready before any setData call.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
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

public class BookSearchAdapter extends BaseQuickAdapter<BookInfoBean, BookSearchAdapter.ViewHolder> {

    /**
     * The layout id is assigned after super, so rows use item_search_result_bookinfo. With the
     * two-argument constructor the caller picks the layout, and it must contain every id the
     * ViewHolder binds.
     */
    public BookSearchAdapter(@Nullable List<BookInfoBean> data) {
        super(data);
        mLayoutResId = R.layout.item_search_result_bookinfo;
    }

    public BookSearchAdapter(int layoutResId, @Nullable List<BookInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ViewHolder helper, BookInfoBean item) {
        helper.setData(item);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_book_icon)
        ImageView ivBookIcon;
        @BindView(R.id.iv_flag_type_hear)
        ImageView ivFlagTypeHear;
        @BindView(R.id.iv_new)
        ImageView ivNew;
        @BindView(R.id.cv_h1)
        CardView cvH1;
        @BindView(R.id.tv_book_name)
        TextView tvBookName;
        @BindView(R.id.tv_book_details)
        TextView tvBookDetails;
        @BindView(R.id.tv_book_author)
        TextView tvBookAuthor;
        @BindView(R.id.tv_book_content_type)
        QMUIRoundButton tvBookContentType;
        @BindView(R.id.tv_book_content_number)
        QMUIRoundButton tvBookContentNumber;
        @BindView(R.id.tv_book_status)
        QMUIRoundButton tvBookStatus;
        @BindView(R.id.layout_book)
        ConstraintLayout layoutBook;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The star value is joined with the 分 suffix, so a value of 8.5 shows as "8.5分".
         */
        public void setBookContentNumber(BookInfoBean item) {
            tvBookContentNumber.setText(item.getBook_star() + "分");
        }

        public void setData(BookInfoBean item) {
            // The image view's own context is passed, so no Activity reference is needed here.
            ImageLoadUtils.loadBookCover(item.getBook_images(), ivBookIcon, ivBookIcon.getContext());
            tvBookName.setText(item.getBook_name());
            tvBookAuthor.setText(item.getBook_author());
            setBookContentNumber(item);
            tvBookContentType.setText(item.getBook_category());
            tvBookStatus.setText(item.getBookStatusName());
            tvBookDetails.setText(item.getBook_introduction());
        }
    }
}
