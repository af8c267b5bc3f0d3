/*
 * Row holder for a chapter in the cache menu sheet. ButterKnife binds its views on construction,
 * and convert shows the chapter title. getItemLayout gives the layout the sheet must inflate for
 * this holder, and that layout has to contain the three bound ids.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder;

import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qigou.reader.R;
import com.prinelio.friendread.bean.DownloadItemBean;
import com.prinelio.friendread.dialog.BookCacheMenuSheet;

public class BookCacheViewHolder extends BookCacheMenuSheet.MenuSheetHolder<DownloadItemBean>{

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_lock)
    ImageView ivLock;
    @BindView(R.id.cv_content)
    CardView cvContent;

    public BookCacheViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void convert(DownloadItemBean bean) {
        tvContent.setText(bean.getTitle());
        // Every row is drawn unlocked and in the same fixed text colour, whatever the bean holds.
        ivLock.setVisibility(View.GONE);
        tvContent.setTextColor(Color.parseColor("#30E1D7"));
    }

    public static int getItemLayout() {
        return R.layout.item_cache_chapter_view;
    }
}
