/*
 * Lists trading records with one fixed row layout, which is set through mLayoutResId rather than
 * passed to super. For each record, convert hands it to the holder. The holder's views are bound
 * in its constructor, and it fills in the book name, chapter title, creation time and coin amount.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qigou.reader.R;
import com.prinelio.friendread.bean.TradingRecordBean;

import java.util.List;

/**
 * 交易记录列表适配器
 */
public class TradingRecordAdapter extends BaseQuickAdapter<TradingRecordBean, TradingRecordAdapter.MBaseViewHolder> {

    public TradingRecordAdapter(@Nullable List<TradingRecordBean> data) {
        super(data);
        this.mLayoutResId = R.layout.item_trading_record_type_recharge;
    }

    @Override
    protected void convert(MBaseViewHolder helper, TradingRecordBean item) {
        helper.bindData(item);
    }

    static class MBaseViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_book_name)
        TextView tvBookName;
        @BindView(R.id.tv_book_part_title)
        TextView tvBookPartTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_gain_coin)
        TextView tvGainCoin;

        public MBaseViewHolder(View view) {
            super(view);
            // Binding here fills the four fields before bindData reads them.
            ButterKnife.bind(this, itemView);
        }

        public void bindData(TradingRecordBean item) {
            tvBookName.setText(item.getBook_name());
            tvBookPartTitle.setText(item.getBook_Chapter());
            tvTime.setText(item.getCreate_time());
            // %d needs an integral coin value; a value of 30 gives 30 followed by the coin unit.
            tvGainCoin.setText(String.format("%d漫画币", item.getBook_coin()));
        }
    }
}
