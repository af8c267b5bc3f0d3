/*
 * Shows a list of reading records, one row per BookRecordBean, with the book name, a formatted
 * read time and, for records whose data type is "2", an icon to the left of the name.
 * BaseQuickAdapter calls convert for each row with a ViewHolder whose views ButterKnife bound in
 * the holder's constructor.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qigou.reader.R;
import com.prinelio.friendread.bean.BookRecordBean;
import com.prinelio.friendread.utils.TimeUtils;

import java.util.List;

public class ReadRecordAdapter extends BaseQuickAdapter<BookRecordBean, ReadRecordAdapter.ViewHolder> {
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_book_name)
        TextView tvBookName;
        @BindView(R.id.tv_read_time)
        TextView tvReadTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public ReadRecordAdapter(@Nullable List<BookRecordBean> data) {
        super(data);
        // The layout id is assigned after super rather than passed to it, so rows inflate
        // item_read_records.
        mLayoutResId = getLayoutId();
    }

    private void setLeftIcon(boolean isCartoon, final TextView v) {
        if (isCartoon) {
            Drawable dw = mContext.getResources().getDrawable(R.mipmap.ic_read_record_type_cartoon);
            // 这一步必须要做,否则不会显示.
            dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumHeight());
            v.setCompoundDrawables(dw, null, null, null);
        } else {
            v.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    protected void convert(ViewHolder holder, BookRecordBean bookRecordBean) {
        holder.tvBookName.setText(bookRecordBean.getBook_name());
        holder.tvReadTime.setText(TimeUtils.formatTime(bookRecordBean.getAdd_time()));
        // TextUtils.equals treats a null data type as unequal to "2", so such rows get no icon.
        setLeftIcon(TextUtils.equals(bookRecordBean.getData_type(), "2"), holder.tvBookName);
    }

    private int getLayoutId() {
        return R.layout.item_read_records;
    }
}
