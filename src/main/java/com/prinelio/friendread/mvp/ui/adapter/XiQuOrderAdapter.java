/*
 * Shows a list of wallet finance records, one row each, through a quick-adapter. The adapter fixes
 * the row layout, and for every item convert hands the record to the row holder, whose bindData
 * fills type, description, time and amount. Row views are bound by ButterKnife when each holder is
 * built.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qigou.reader.R;
import com.prinelio.friendread.bean.WalletFinanceBean;

import java.util.List;

public class XiQuOrderAdapter extends BaseQuickAdapter<WalletFinanceBean, XiQuOrderAdapter.ViewHolder> {
    public XiQuOrderAdapter(@Nullable List<WalletFinanceBean> data) {
        super(data);
        // Assigned straight to the base class field rather than passed to the constructor; rows
        // are inflated from item_xiqu_orders.
        mLayoutResId = R.layout.item_xiqu_orders;
    }

    @Override
    protected void convert(ViewHolder helper, WalletFinanceBean item) {
        // A null item leaves the row showing whatever text it last held.
        if (item == null) {
            return;
        }
        helper.bindData(item);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_reward_type)
        TextView tvRewardType;
        @BindView(R.id.tv_reward_dec)
        AppCompatTextView tvRewardDec;
        @BindView(R.id.tv_reward_time)
        TextView tvRewardTime;
        @BindView(R.id.tv_reward_coin)
        TextView tvRewardCoin;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

        public void bindData(WalletFinanceBean item) {
            // Finance type 2 is labelled as a cash reward and every other value as a coin reward.
            // The same test picks the unit suffix below, so an amount of 5 with type 2 shows 5￥,
            // and with type 1 shows 5金币.
            tvRewardType.setText(item.getFinance_type()==2?"现金奖励":"金币奖励");
            tvRewardDec.setText(item.getFinance_content());
            tvRewardTime.setText(item.getUpdate_time());
            tvRewardCoin.setText(item.getFinance()+(item.getFinance_type()==2?"￥":"金币"));
        }
    }
}
