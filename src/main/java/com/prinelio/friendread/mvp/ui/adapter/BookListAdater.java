/*
 * Lists books in the search-result row layout through BaseQuickAdapter, leaving all view filling
 * to BookInfoViewHolder.setData.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qigou.reader.R;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.mvp.ui.adapter.holder.BookInfoViewHolder;

import java.util.List;

public class  BookListAdater extends BaseQuickAdapter<BookInfoBean, BookInfoViewHolder> {
    public BookListAdater(@Nullable List<BookInfoBean> data) {
        super(data);
        // The row layout is set on the inherited field after super(data), since this constructor
        // passes no layout id.
        mLayoutResId = R.layout.item_search_result_bookinfo;
    }

    @Override
    protected void convert(BookInfoViewHolder holder, BookInfoBean item) {
        // -1 is passed where setData takes a position; this adapter supplies no row index.
        holder.setData(item, -1);
    }
}
