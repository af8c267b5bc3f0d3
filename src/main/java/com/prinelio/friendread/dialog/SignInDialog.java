/*
 * Shows a seven-day sign-in dialog: a one-row grid of days 1 to 7 and two counters, all derived
 * from currentDay. The layout is set in the constructor, but the views are bound and the adapter
 * is built only in onCreate, which runs on the first show. show(int) therefore shows first and
 * then calls refreshData, which stores the day, rewrites both counters and redraws every cell.
 */
package com.prinelio.friendread.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.ArrayList;
import java.util.List;

public class SignInDialog extends QMUIDialog {

    @BindView(R.id.tv_remaining_days)
    TextView tvRemainingDays;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.tv_signed_days)
    TextView tvSignedDays;

    BaseQuickAdapter<Integer, BaseViewHolder> adapter;

    /**
     * Highest signed day; cells 1 through this value render as signed. It stays 1 until show(int)
     * supplies a value.
     */
    private int currentDay = 1;

    public SignInDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_layout_sigin_in);
    }

    private void initAdapter() {
        List<Integer> diaries = new ArrayList<>(7);
        for (int i=1;i<8;i++){
            diaries.add(i);
        }
        adapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_sign_days, diaries) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, Integer s) {
                baseViewHolder.setText(R.id.tv_day,s+"天");
                if (s<=currentDay){
                    baseViewHolder.setImageResource(R.id.btn_check, R.mipmap.ic_book_checked);
                    baseViewHolder.setBackgroundColor(R.id.line_left, getContext().getResources().getColor(R.color.red_dc5748));
                    // The right connector is red between two signed days and gray after the
                    // current day. With currentDay 3, days 1 and 2 are red on both sides, day 3 is
                    // red left and gray right, and days 4 to 7 are gray.
                    baseViewHolder.setBackgroundColor(R.id.line_right, getContext().getResources().getColor(s==currentDay?R.color.gray_eb:R.color.red_dc5748));
                    baseViewHolder.setTextColor(R.id.tv_day,getContext().getResources().getColor(R.color.normal_text_color_333));
                }else{
                    baseViewHolder.setImageResource(R.id.btn_check, R.drawable.ic_un_sign);
                    baseViewHolder.setBackgroundColor(R.id.line_left, getContext().getResources().getColor(R.color.gray_eb));
                    baseViewHolder.setBackgroundColor(R.id.line_right, getContext().getResources().getColor(R.color.gray_eb));
                    baseViewHolder.setTextColor(R.id.tv_day,getContext().getResources().getColor(R.color.normal_text_color_999));
                }
                // Day 7 always shows the gift icon, overriding the icon set above, and hides its
                // right connector because it is the last cell.
                if (s==7){
                    baseViewHolder.setImageResource(R.id.btn_check, R.mipmap.ic_gift);
                    baseViewHolder.setVisible(R.id.line_right,false);
                }
            }
        };
    }

    private void initViews() {
        rvContent.setLayoutManager(new GridLayoutManager(getContext(), 7));
        initAdapter();
        adapter.bindToRecyclerView(rvContent);
        // The remaining count is 7 minus the current day, so day 3 gives 4.
        tvRemainingDays.setText(String.format("距离获取神秘礼物还有%d天",7-currentDay));
        tvSignedDays.setText(String.format("你已经连续签到%d天",currentDay));
    }

    private void refreshData(int currentDay){
        this.currentDay = currentDay;
        tvRemainingDays.setText(String.format("距离获取神秘礼物还有%d天",7-this.currentDay));
        tvSignedDays.setText(String.format("你已经连续签到%d天",this.currentDay));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initViews();
    }

    public void show(int currentSignInDay) {
        // show() must come first: it triggers onCreate on first display, and until then the text
        // views and adapter used by refreshData are still null.
        show();
        refreshData(currentSignInDay);
    }
}
