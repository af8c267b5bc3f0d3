/*
 * Shows book categories from GenreBean items, one row each with a cover image, the category name
 * and a count followed by 册. convert fills the three views of the row's ViewHolder, whose fields
 * ButterKnife binds when the holder is created, and loads the cover through ImageLoadUtils.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qigou.reader.R;
import com.prinelio.friendread.bean.GenreBean;
import com.prinelio.friendread.utils.ImageLoadUtils;

import java.util.List;

public class BookClassifyAdapter extends BaseQuickAdapter<GenreBean, BookClassifyAdapter.ViewHolder> {
    public BookClassifyAdapter(@Nullable List<GenreBean> data) {
        super(data);
        // This constructor passes no layout id to super, so the layout is set afterwards and every
        // row uses item_book_classify.
        mLayoutResId = R.layout.item_book_classify;

    }

    @Override
    protected void convert(ViewHolder helper, GenreBean item) {
        helper.tvName.setText(item.getCategory_name());
        // Appending the suffix always produces a String for setText. For example, a count of 12
        // shows as "12册".
        helper.tvCount.setText(item.getCount() + "册");
        ImageView cover = helper.ivCover;
        String images = item.getCategory_image();
        ImageLoadUtils.loadBookCover(images, cover, cover.getContext());
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_cover)
        AppCompatImageView ivCover;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_count)
        TextView tvCount;

        ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind must run here, or the three fields that convert writes to stay
            // null.
            ButterKnife.bind(this, itemView);
        }
    }
}
