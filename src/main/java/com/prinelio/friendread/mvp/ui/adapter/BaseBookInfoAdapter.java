/*
 * Lists books with cover, name and author through the DefaultAdapter base, which gets a
 * BaseBookInfoViewHolder from getHolder for each row and fills it through setData. The row layout
 * is either the one given to the constructor or a default. replaceData swaps the whole list in
 * place and redraws.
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

public class BaseBookInfoAdapter extends DefaultAdapter<BookInfoBean> {

    public BaseBookInfoAdapter(List<BookInfoBean> infos) {
        super(infos);
    }


    /**
     * Passing 0 as layoutId is the same as using the one-argument constructor, because getLayoutId
     * treats 0 as unset.
     */
    public BaseBookInfoAdapter(List<BookInfoBean> infos, int layoutId) {
        super(infos);
        this.layoutId = layoutId;
    }

    @Override
    public BaseHolder<BookInfoBean> getHolder(View v, int viewType) {
        return new BaseBookInfoViewHolder(v);
    }


    static class BaseBookInfoViewHolder extends BaseHolder<BookInfoBean> {
        @BindView(R.id.iv_book_icon)
        ImageView ivBookIcon;
        @BindView(R.id.tv_book_name)
        TextView tvBookName;
        @BindView(R.id.tv_book_author)
        TextView tvBookAuthor;
        @BindView(R.id.iv_flag_type_hear)
        ImageView ivFlagHear;

        BaseBookInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(BookInfoBean data, int position) {
            String images = data.getBook_images();
            ImageLoadUtils.loadBookCover(images, ivBookIcon, ivBookIcon.getContext());

            tvBookName.setText(data.getBook_name());
            tvBookAuthor.setText(data.getBook_author());
        }
    }

    private int layoutId;

    @Override
    public int getLayoutId(int viewType) {
        if (layoutId != 0) {
            return layoutId;
        }
        return R.layout.item_type_bookstack_g4_bookinfo;
    }

    public void replaceData(List<BookInfoBean> data) {
        // If the caller passes the adapter's own list, clearing it first would empty both, so the
        // copy is skipped and only the refresh happens. For example, replaceData(getInfos()) just
        // redraws.
        if (data != getInfos()) {
            getInfos().clear();
            getInfos().addAll(data);
        }
        notifyDataSetChanged();
    }
}
