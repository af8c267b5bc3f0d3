/*
 * Shows CollBookBean shelf entries, each with a selection mark, and keeps the selection in
 * checkDatas keyed by book id. Tapping a row toggles its id in the map, refreshes the whole list
 * and notifies the listener. checkAll clears the selection when every row is already selected, and
 * otherwise adds every missing row. Callers read the same live map through getCheckDatas.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qigou.reader.R;
import com.prinelio.friendread.bean.CollBookBean;
import com.prinelio.friendread.utils.ImageLoadUtils;

import java.util.HashMap;
import java.util.List;

public class BookshelfManagerAdapter extends BaseQuickAdapter<CollBookBean, BookshelfManagerAdapter.ViewHolder> {

    CheckDataChangeListener checkDataChangeListener;
    /**
     * Keyed by getBook_id, so beans that share an id count as one selection. getCheckDatas returns
     * this map itself, so changes made by a caller alter which rows show as checked.
     */
    HashMap<String, CollBookBean> checkDatas = new HashMap<>();

    public BookshelfManagerAdapter(@Nullable List<CollBookBean> data) {
        super(R.layout.item_bookshelf_manager, data);
    }

    @Override
    protected void convert(ViewHolder helper, final CollBookBean item) {
        // The click listener is set again on every bind. A recycled row view therefore always
        // toggles the item it currently shows.
        helper.setData(item, checkDatas.containsKey(item.getBook_id()));
        helper.itemView.setOnClickListener(v -> {
            String bookId = item.getBook_id();
            if (checkDatas.containsKey(bookId)) {
                checkDatas.remove(bookId);
            } else {
                checkDatas.put(bookId, item);
            }
            checkDataChange();
        });
    }

    /**
     * The whole list is redrawn so every row's check mark matches the map before the listener
     * reacts.
     */
    private void checkDataChange() {
        notifyDataSetChanged();
        if (checkDataChangeListener != null) {
            checkDataChangeListener.onCheckDataChange();
        }
    }

    /**
     * Decides by comparing sizes. With 3 rows and 3 ids checked it clears them all; with 2 checked
     * it adds the missing one. An empty list gives 0 == 0 and just clears.
     */
    public void checkAll() {
        boolean isCheckALL = checkDatas.size() == getData().size();
        if (isCheckALL) {
            checkDatas.clear();
        } else {
            for (CollBookBean collBookBean : getData()) {
                if (!checkDatas.containsKey(collBookBean.getBook_id())) {
                    checkDatas.put(collBookBean.getBook_id(), collBookBean);
                }
            }
        }
        notifyDataSetChanged();
    }

    public HashMap<String, CollBookBean> getCheckDatas() {
        return checkDatas;
    }

    public static interface CheckDataChangeListener {
        void onCheckDataChange();
    }

    public void setCheckDataChangeListener(CheckDataChangeListener checkDataChangeListener) {
        this.checkDataChangeListener = checkDataChangeListener;
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_book_icon)
        ImageView ivBookIcon;
        @BindView(R.id.iv_flag_type)
        ImageView ivFlagType;
        @BindView(R.id.tv_book_name)
        TextView tvBookName;
        @BindView(R.id.iv_check_status)
        AppCompatImageView ivCheckStatus;
        @BindView(R.id.layout_book)
        ConstraintLayout layoutBook;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The check mark is driven by the activated state, so the layout's drawable must have an
         * activated variant to show a difference.
         */
        public void setData(CollBookBean item, boolean isChecked) {
            ImageLoadUtils.loadBookCover(item.getBook_images(), ivBookIcon, ivBookIcon.getContext());
            ivCheckStatus.setActivated(isChecked);
            tvBookName.setText(item.getBook_name());
        }
    }
}
