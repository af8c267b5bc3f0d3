/*
 * Shows one row per message category, with an icon chosen from the category type, the title and an
 * unread count. Widgets are reached through the holder's bound fields rather than by id lookups.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.prinelio.friendread.bean.MyMessage;

import java.util.List;

public class MyMessagesAdapter extends BaseQuickAdapter<MyMessage, MyMessagesAdapter.ViewHolder> {


    public MyMessagesAdapter(@Nullable List<MyMessage> data) {
        super(data);
        mLayoutResId = R.layout.item_my_message;
    }

    @Override
    protected void convert(ViewHolder helper, MyMessage item) {
        // Type 1 gets the system notice icon and type 2 the comment icon. Every other value, such
        // as 0 or any unlisted type, gets the like icon.
        switch (item.getMsg_type()) {
            case 1:
                helper.ivMessageIcon.setImageResource(R.mipmap.ic_system_notice);
                break;
            case 2:
                helper.ivMessageIcon.setImageResource(R.mipmap.ic_system_message_comment);
                break;
            default:
                helper.ivMessageIcon.setImageResource(R.mipmap.ic_system_messge_like);
                break;
        }
        helper.tvMessageTitle.setText(item.getTitle());
        // Counts below 100 show as they are, and 100 or more show as 99. For example, 42 displays
        // 42 and 150 displays 99.
        helper.tvUnreadNumber.setText(item.getCount()<100?(""+item.getCount()):"99");
    }

    /**
     * Binds its widgets in the constructor so convert can use them without findViewById.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_message_icon)
        QMUIRadiusImageView   ivMessageIcon;
        @BindView(R.id.tv_unread_number)
        AppCompatTextView     tvUnreadNumber;
        @BindView(R.id.tv_message_title)
        AppCompatTextView     tvMessageTitle;
        @BindView(R.id.tv_message_content)
        AppCompatTextView     tvMessageContent;
        @BindView(R.id.tv_message_time)
        AppCompatTextView     tvMessageTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
