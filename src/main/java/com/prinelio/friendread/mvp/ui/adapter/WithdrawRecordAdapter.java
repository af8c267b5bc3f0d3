/*
 * Lists withdrawal records with a fixed row layout. convert fills each row straight from the bean:
 * time, status name, amount with a currency suffix, and an icon and label chosen by order type. It
 * shows the result button for only one order status. Clicks on that button are registered with the
 * adapter, so they reach its item-child click listener.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qigou.reader.R;
import com.prinelio.friendread.bean.WithdrawRecordBean;
import com.prinelio.friendread.widget.CommonShapeButton;

import java.util.List;

/**
 * 提现记录使用的适配器
 */
public class WithdrawRecordAdapter extends BaseQuickAdapter<WithdrawRecordBean, WithdrawRecordAdapter.WithdrawRecordViewHolder> {

    public WithdrawRecordAdapter(@Nullable List<WithdrawRecordBean> data) {
        super(data);

        mLayoutResId = R.layout.item_withraw_records;
    }

    @Override
    protected void convert(WithdrawRecordViewHolder holder, WithdrawRecordBean item) {
        holder.tvTime.setText(item.getCreate_time());
        holder.tvStatus.setText(item.getOrder_status_name());
        // The button is visible only when getOrder_status() is 2; any other status hides it with
        // GONE, so it takes no space.
        holder.btnResult.setVisibility(item.getOrder_status() == 2 ? View.VISIBLE : View.GONE);
        holder.addOnClickListener(R.id.btn_result);
        // Order type 1 selects the first icon and label; every other type, not only one other
        // value, gets the second icon, and the label below follows the same test.
        holder.ivTypeIcon.setImageResource(item.getOrder_type()==1?R.mipmap.ic_withdraw_records_weixin:R.mipmap.ic_withdraw_records_alipay);
        holder.tvWithdrawNumber.setText(item.getOrder_money()+"元");
        holder.tvContent.setText(item.getOrder_type() == 1 ? "提现到微信零钱" : "提现到支付宝账号");
    }

    static class WithdrawRecordViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.iv_type_icon)
        AppCompatImageView ivTypeIcon;
        @BindView(R.id.tv_content)
        AppCompatTextView tvContent;
        @BindView(R.id.tv_withdraw_number)
        AppCompatTextView tvWithdrawNumber;
        @BindView(R.id.btn_result)
        CommonShapeButton btnResult;

        WithdrawRecordViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
