/*
 * Shows a week of sign-in days, one row per WeekSignBean. convert passes each item to its holder.
 * The holder writes the award as a plus-prefixed number and the day name with a day suffix, then
 * styles the row by the item's status: signed, active or inactive.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qigou.reader.R;
import com.prinelio.friendread.bean.WeekSignBean;

import java.util.List;

/**
 * 一周签到适配器
 */
public class WeekSignDayAdapater extends BaseQuickAdapter<WeekSignBean, WeekSignDayAdapater.ViewHolder> {


    public WeekSignDayAdapater(@Nullable List<WeekSignBean> data) {
        super(data);
        this.mLayoutResId = R.layout.item_week_sign_layout;
    }

    @Override
    protected void convert(ViewHolder helper, WeekSignBean item) {
        helper.bindData(item);
    }

    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_award)
        TextView tvAward;
        @BindView(R.id.tv_week_name)
        TextView tvWeekName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindData(WeekSignBean item) {
            // An award of 5 reads +5; %d requires an integral award value.
            tvAward.setText(String.format("+%d", item.getAwardNumber()));
            tvWeekName.setText(item.getDayName() + "天");

            // Any other status leaves the colors and background as they were, which on a recycled
            // row may be a previous day's styling.
            switch (item.getStatus()) {
                case WeekSignBean.SIGN_DAY_STATUS_SIGNED://已签到
                    tvWeekName.setTextColor(Color.parseColor("#FF5A5A5A"));
                    tvAward.setBackgroundResource(R.mipmap.ic_week_day_status_signed);
                    // Signed days show only the signed background, so the award text set above is
                    // cleared; this branch does not set the award text color.
                    tvAward.setText("");
                    break;
                case WeekSignBean.SIGN_DAY_STATUS_ACTIVE://可以签到
                    tvWeekName.setTextColor(Color.parseColor("#FFE50000"));
                    tvAward.setTextColor(Color.parseColor("#FFFFFFFF"));
                    tvAward.setBackgroundResource(R.mipmap.ic_week_day_status_active);
                    break;
                case WeekSignBean.SIGN_DAY_STATUS_INACTIVE://不可以签到
                    tvWeekName.setTextColor(Color.parseColor("#FF5A5A5A"));
                    tvAward.setTextColor(Color.parseColor("#FFACACAC"));
                    tvAward.setBackgroundResource(R.mipmap.ic_week_day_status_inactive);
                    break;
            }

        }
    }
}
