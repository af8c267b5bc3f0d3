/*
 * Binds each FriendBean into the item_friend_view row, showing the nickname and the creation time
 * string exactly as given.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qigou.reader.R;
import com.prinelio.friendread.bean.FriendBean;

import java.util.List;

public class FriendAdapter extends BaseQuickAdapter<FriendBean,BaseViewHolder> {
    public FriendAdapter(@Nullable List<FriendBean> data) {
        super(data);
        // The row layout is set on the inherited field right after construction instead of being
        // passed to the super constructor.
        mLayoutResId = R.layout.item_friend_view;
    }


    @Override
    protected void convert(BaseViewHolder helper, FriendBean item) {
        helper.setText(R.id.tv_name,item.getUser_nick());
        helper.setText(R.id.tv_time,item.getCreate_time());
    }
}
