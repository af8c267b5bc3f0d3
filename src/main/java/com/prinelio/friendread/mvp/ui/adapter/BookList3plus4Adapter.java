/*
 * Lays out a book list where rows at 0-based positions 3 to 6 use a compact horizontal row and
 * every other position uses the fuller vertical row. getItemViewType decides the type from the
 * position alone. getLayoutId and getHolder then both branch on that type, so the inflated layout
 * and the holder class always match. Each holder binds its views once in its constructor through
 * ButterKnife. The adapter base then calls setData on every bind, which fills cover, name and
 * author, and in the vertical case also score, category, status and introduction.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.utils.ImageLoadUtils;

import java.util.List;

/**
 * 第4至7项使用横向布局，其余使用纵向布局
 */
public class BookList3plus4Adapter extends DefaultAdapter<BookInfoBean> {

    public BookList3plus4Adapter(List<BookInfoBean> infos) {
        super(infos);
    }

    /**
     * View type values handed back by getItemViewType and compared against in getLayoutId and
     * getHolder; any type that is not SHOW_TYPE_H falls to the vertical branch.
     */
    public static int SHOW_TYPE_H = 1;
    public static int SHOW_TYPE_V = 0;


    @Override
    public int getItemViewType(int position) {
        // With 0-based positions, position 2 is vertical, 3 through 6 are horizontal, and 7 and
        // beyond are vertical again.
        if (position > 2 && position < 7){
            return SHOW_TYPE_H;
        }else {
            return SHOW_TYPE_V;
        }
    }

    @Override
    public int getLayoutId(int viewType) {
         // The horizontal type gets the grid row layout; every other type reuses the search-result
         // row layout, which has to provide all nine ids the vertical holder binds.
         return  viewType == SHOW_TYPE_H ? R.layout.item_type_bookstack_g4_bookinfo: R.layout.item_search_result_bookinfo;
    }

    @NonNull
    @Override
    public BaseHolder<BookInfoBean> getHolder(@NonNull View v, int viewType) {

        // Must stay paired with getLayoutId, because each holder's bindings throw if its layout
        // lacks one of the ids they need.
        return  viewType == SHOW_TYPE_H ? new BaseBookInfoHViewHolder(v): new BookInfoVViewHolder(v);
    }


    /**
     * Full-detail row holder used for every position outside 3 to 6.
     */
    static class BookInfoVViewHolder extends BaseHolder<BookInfoBean> {
        @BindView(R.id.iv_book_icon)
        ImageView ivBookIcon;
        @BindView(R.id.iv_flag_type_hear)
        ImageView ivFlagTypeHear;
        @BindView(R.id.iv_new)
        ImageView ivNew;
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

        BookInfoVViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setBookContentNumber(BookInfoBean data) {
            // A null or empty score hides the score button entirely instead of showing a lone unit
            // suffix.
            if (TextUtils.isEmpty(data.getBook_star())){
                tvBookContentNumber.setVisibility(View.GONE);
            } else {
                // Visibility is set back explicitly because a recycled holder may have been hidden
                // for an earlier book without a score.
                tvBookContentNumber.setVisibility(View.VISIBLE);
                // A score of "8.5" is shown as "8.5分".
                tvBookContentNumber.setText(data.getBook_star()+"分");
            }
        }

        @Override
        public void setData(BookInfoBean data, int position) {
            String imageUrl = data.getBook_images();
            ImageLoadUtils.loadBookCover(imageUrl, ivBookIcon, ivBookIcon.getContext());
            tvBookName.setText(data.getBook_name());
            tvBookAuthor.setText(data.getBook_author());
            setBookContentNumber(data);
            tvBookContentType.setText(data.getBook_category());
            tvBookStatus.setText(data.getBookStatusName());
            tvBookDetails.setText(data.getBook_introduction());
        }
    }

    /**
     * Compact row holder for positions 3 to 6; it fills only cover, name and author.
     */
    static class BaseBookInfoHViewHolder extends BaseHolder<BookInfoBean> {
        @BindView(R.id.iv_book_icon)
        ImageView ivBookIcon;
        @BindView(R.id.tv_book_name)
        TextView tvBookName;
        @BindView(R.id.tv_book_author)
        TextView tvBookAuthor;
        @BindView(R.id.iv_flag_type_hear)
        ImageView ivFlagHear;
        BaseBookInfoHViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(BookInfoBean data, int position) {
            String imageUrl = data.getBook_images();
            ImageLoadUtils.loadBookCover(imageUrl, ivBookIcon, ivBookIcon.getContext());
            tvBookName.setText(data.getBook_name());
            tvBookAuthor.setText(data.getBook_author());
        }
    }
}
