/*
 * Lists search-history keywords as plain text rows. DefaultAdapter asks getLayoutId for the row
 * layout and getHolder for a holder, and each holder's setData then writes its string into the
 * row's text view.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.qigou.reader.R;

import java.util.List;

public class SearchHistorykeyadapter extends DefaultAdapter<String> {

    public SearchHistorykeyadapter(List<String> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<String> getHolder(View v, int viewType) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_search_history_text;
    }

    static class ViewHolder extends BaseHolder<String> {
        @BindView(R.id.tv_text)
        TextView tvText;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void setData(String string, int position) {
            // The position is ignored; the row shows only its string.
            tvText.setText(string);
        }
    }
}
