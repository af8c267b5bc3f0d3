/*
 * Shows a list of books with a cover, name, introduction and a descending "hot" score per row. The
 * adapter base asks getLayoutId for the row layout and getHolder for a holder. It then calls
 * setData with the item and its adapter position. Each holder binds its views once through
 * ButterKnife in the constructor, so setData only has to fill them.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.qigou.reader.R;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.utils.ImageLoadUtils;

import java.util.List;

public class BookInfoWithHotAdapter extends DefaultAdapter<BookInfoBean> {
    public BookInfoWithHotAdapter(List<BookInfoBean> infos) {
        super(infos);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_type_bookstack_h_bookinfo;
    }

    @Override
    public BaseHolder<BookInfoBean> getHolder(View v, int viewType) {
        return new ViewHolder(v);
    }

    static class ViewHolder extends BaseHolder<BookInfoBean> {
        @BindView(R.id.iv_book_icon)
        ImageView ivBookIcon;
        @BindView(R.id.iv_flag_type_hear)
        ImageView ivFlagTypeHear;
        @BindView(R.id.tv_book_name)
        TextView tvBookName;
        @BindView(R.id.tv_book_details)
        TextView tvBookDetails;
        @BindView(R.id.tv_hot_number)
        TextView tvHotNumber;
        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching generated ViewBinding class; setData
            // relies on these fields being set.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(BookInfoBean data, int position) {
            String imageUrl = data.getBook_images();
            // The cover is loaded asynchronously from the book's image URL using the icon view's
            // own context.
            ImageLoadUtils.loadBookCover(imageUrl, ivBookIcon, ivBookIcon.getContext());
            tvBookName.setText(data.getBook_name());
            tvBookDetails.setText(data.getBook_introduction());
            // The score drops by 5 per row from 95 at position 0: position 3 gives 80 and position
            // 4 gives 75; position 5 would give 70, which the next line raises to 75, so every row
            // from position 4 on shows 75.
            int hotNumber = 95 - position * 5;
            //75分是个魔术线
            hotNumber = hotNumber > 75 ? hotNumber : 75;
            // Concatenating with an empty string turns the int into text, so setText gets a
            // CharSequence and not an int resource id.
            tvHotNumber.setText(hotNumber + "");
        }
    }
}
