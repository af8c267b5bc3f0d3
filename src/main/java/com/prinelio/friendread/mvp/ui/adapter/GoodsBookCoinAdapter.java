/*
 * Lists book-coin goods as price tiles and tracks one checked tile by its position. setCheckIndex
 * moves the selection and redraws every tile. convert highlights the tile at that position, and
 * getCheckedGoods returns the item there.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qigou.reader.R;
import com.prinelio.friendread.bean.GoodsBean;

import java.util.List;

public class GoodsBookCoinAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {


    /**
     * Starts at 0, so the first tile is checked by default.
     */
    int checkIndex =0;
    public GoodsBookCoinAdapter(@Nullable List<GoodsBean> data) {
        super(data);
        mLayoutResId = getLayoutId();
    }


    public GoodsBean getCheckedGoods(){
        // Returns null when the index is past the end, for example index 0 with an empty list.
        if (checkIndex<getData().size()){
            return getData().get(checkIndex);
        }
        return null;
    }
    public void setCheckIndex(int checkIndex) {
        this.checkIndex = checkIndex;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        // The position comes from indexOf, so when equal items exist, only the first one can
        // match.
        boolean isChecked = getData().indexOf(item)==checkIndex;
        helper.setText(R.id.tv_price,item.getGoods_money()+"￥");
        if (isChecked){
            helper.getView(R.id.layout_goods).setPressed(true);
            helper.getView(R.id.layout_goods).setActivated(true);
        }else {
            helper.getView(R.id.layout_goods).setPressed(false);
            helper.getView(R.id.layout_goods).setActivated(false);
        }
        // The fast flag appears only when the checked tile is also the first item.
        helper.getView(R.id.tv_fast_flag).setVisibility((isChecked&&getData().indexOf(item)==0)?View.VISIBLE:View.GONE);

    }

    private int getLayoutId() {
        return R.layout.item_goods_book_coin;
    }

}
