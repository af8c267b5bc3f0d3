/*
 * Shows a book's chapters as catalogue rows. For each row, convert finds the item's position in
 * the data list and compares it with two ints the adapter holds. A position equal to the current
 * section gets a red title. A position at or after the lock start gets the lock icon. Setting the
 * lock start redraws every row, but setting the current section does not, so a caller must refresh
 * the rows before a new highlight appears.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qigou.reader.R;
import com.prinelio.friendread.bean.BookChapterBean;

import java.util.List;

public class CategoryAdapter extends BaseQuickAdapter<BookChapterBean, CategoryAdapter.ViewHolder> {

    /**
     * Index of the first locked chapter; zero or less means no chapter shows as locked.
     */
    private int startLockPosition;
    private int mCurrentSection;

    public CategoryAdapter(List<BookChapterBean> dataList) {
        super(dataList);
        // The list-only super constructor takes no layout, so the row layout is written straight
        // into the base class field.
        mLayoutResId = getLayoutId();
    }

    public int getCurrentSection() {
        return mCurrentSection;
    }

    public int getStartLockPosition() {
        return startLockPosition;
    }

    public void setStartLockPosition(int startLockPosition) {
        this.startLockPosition = startLockPosition;
        notifyDataSetChanged();
    }

    public void setmCurrentSection(int currentSection) {
        this.mCurrentSection = currentSection;
    }

    public void setTextColor(int normalTextColor) {
    }

    private int getLayoutId() {
        return R.layout.item_reader_book_catalogue_layout;
    }


    @Override
    protected void convert(CategoryAdapter.ViewHolder helper, BookChapterBean item) {
        // indexOf returns the first equal element, so duplicate chapters share the first one's
        // position. Example: with lock start 3, the chapter at index 5 gets flag true; with lock
        // start 0, every row gets false.
        int position = getData().indexOf(item);
        boolean flag = startLockPosition > 0 && position >= getStartLockPosition();
        helper.setData(item, position == getCurrentSection(), flag);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_chapter)
        TextView tvChapter;
        @BindView(R.id.iv_isfree)
        ImageView ivIsfree;
        @BindView(R.id.bottom_line)
        View bottomLine;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(BookChapterBean item, boolean isCurrent, boolean isLock) {
            tvChapter.setText(item.getTitle());
            if (isCurrent) {
                tvChapter.setTextColor(tvChapter.getResources().getColor(R.color.red_dc5748));
            } else {
                tvChapter.setTextColor(tvChapter.getResources().getColor(R.color.black_666666));
            }
            // INVISIBLE keeps the icon's space in the row even when the chapter is unlocked.
            ivIsfree.setVisibility(isLock ? View.VISIBLE : View.INVISIBLE);
        }

    }
}
