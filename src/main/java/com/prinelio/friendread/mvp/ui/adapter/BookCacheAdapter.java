/*
 * Lists download entries with BaseQuickAdapter and leaves all row filling to
 * BookCacheViewHolder.convert. Callers choose the row layout and may give the initial data.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinelio.friendread.bean.DownloadItemBean;
import com.prinelio.friendread.mvp.ui.adapter.holder.BookCacheViewHolder;

import java.util.List;

public class BookCacheAdapter extends BaseQuickAdapter<DownloadItemBean, BookCacheViewHolder> {

    public BookCacheAdapter(int layoutResId, @Nullable List<DownloadItemBean> data) {
        super(layoutResId, data);
    }

    /**
     * With no list given, the adapter starts empty until data is supplied later.
     */
    public BookCacheAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BookCacheViewHolder helper, DownloadItemBean item) {
        helper.convert(item);
    }
}
