/*
 * Lists VIP goods and keeps one selected index that marks a single row as activated.
 * setSelectPosition stores the index and redraws every row. convert finds each item's index in
 * mData and passes it to the holder along with the selection. getSelectItem returns the item at
 * the stored index.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qigou.reader.R;
import com.prinelio.friendread.bean.VipGoodsBean;

import java.util.List;

/**
 * vip产品的适配器
 */
public class UserVipGoodsAdapter extends BaseQuickAdapter<VipGoodsBean, UserVipGoodsAdapter.ViewHolder> {

    /**
     * Starts at 0, so the first item counts as selected before any call to setSelectPosition.
     */
    private int selectPosition = 0;


    public UserVipGoodsAdapter(@Nullable List<VipGoodsBean> data) {
        super(data);
        this.mLayoutResId = R.layout.item_user_vip_good;
    }

    public VipGoodsBean getSelectItem() {
        return getItem(selectPosition);
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder helper, VipGoodsBean item) {
        // indexOf returns the first equal item's position. With equal items at 0 and 3, row 3 is
        // passed 0 and is activated when 0 is selected.
        helper.bindData(item, mData.indexOf(item), selectPosition);
    }

    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.good_title)
        TextView goodTitle;
        @BindView(R.id.good_dec)
        TextView goodDec;
        @BindView(R.id.good_price)
        TextView goodPrice;
        @BindView(R.id.layout_bg)
        LinearLayout layoutBg;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }

        void bindData(VipGoodsBean item, int position, int selectPosition) {
            goodTitle.setText(item.getGoods_name());
            goodDec.setText(item.getGoods_describe());

            // INVISIBLE rather than GONE keeps the space the description takes in the layout when
            // it is empty.
            goodDec.setVisibility(TextUtils.isEmpty(item.getGoods_describe()) ? View.INVISIBLE : View.VISIBLE);

            goodPrice.setText(String.format("￥%s", item.getGoods_price()));

            layoutBg.setActivated(position == selectPosition);
        }
    }
}
