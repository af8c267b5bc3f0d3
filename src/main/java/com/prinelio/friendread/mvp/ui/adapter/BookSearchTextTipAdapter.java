/*
 * Shows a list of plain strings, one per row, writing each into the tv_text view. The one-argument
 * constructor sets item_search_history_text after super. The two-argument one accepts any layout
 * that has a tv_text view.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qigou.reader.R;

import java.util.List;

public class BookSearchTextTipAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public BookSearchTextTipAdapter(@Nullable List<String> data) {
        super(data);
        mLayoutResId = R.layout.item_search_history_text;
    }

    public BookSearchTextTipAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_text, item);
    }
}
