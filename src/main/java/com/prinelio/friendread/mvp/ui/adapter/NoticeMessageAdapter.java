/*
 * Shows notice messages in one list with a layout per message type. Type 1 uses the system layout,
 * and types 0, 2 and 3 share the like layout. Every row gets a formatted time, the content and an
 * unread dot. System rows add a title, and the others add the sender's avatar, nickname, a
 * description and VIP marks.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.prinelio.friendread.bean.BaseNoticeMessageBean;
import com.prinelio.friendread.bean.LikeMessageBean;
import com.prinelio.friendread.utils.ImageLoadUtils;
import com.prinelio.friendread.utils.TimeUtils;

import java.util.List;

public class NoticeMessageAdapter extends BaseMultiItemQuickAdapter<BaseNoticeMessageBean, BaseViewHolder> {

    public NoticeMessageAdapter(List<BaseNoticeMessageBean> data) {
        super(data);
        // BaseMultiItemQuickAdapter picks the layout by the type each item reports, so the types
        // registered here must cover every type the beans can return.
        addItemType(0, R.layout.item_message_my_like);
        addItemType(1, R.layout.item_message_base_system);
        addItemType(2, R.layout.item_message_my_like);
        addItemType(3, R.layout.item_message_my_like);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseNoticeMessageBean item) {
        helper.setText(R.id.tv_message_time, TimeUtils.formatTimestamp(item.getCreate_time()));
        helper.setText(R.id.tv_message_content, item.getMsg_content());
        // The dot shows only when is_read equals the string "0". Any other value, including null,
        // hides it.
        helper.getView(R.id.btn_unread_flag).setVisibility(TextUtils.equals("0", item.getIs_read()) ? View.VISIBLE : View.GONE);
        // type 1 is a system message with a title; all others carry the sender's details
        if (1 == item.getMsg_type()) {
            helper.setText(R.id.tv_message_title,item.getMsg_title());
        } else {
            // Non-system items are cast to LikeMessageBean, so each of them must be that subclass
            // or the cast throws ClassCastException.
            LikeMessageBean messageBean = (LikeMessageBean) item;
            QMUIRadiusImageView iconView = helper.getView(R.id.iv_user_icon);
            ImageLoadUtils.loadUserIcon(messageBean.getUser_image(), iconView, iconView.getContext());
            helper.setText(R.id.tv_user_name, messageBean.getUser_nickname());
            helper.setText(R.id.tv_message_describe, messageBean.getComment_type());
            helper.setVisible(R.id.iv_user_icon_vip_flag,item.isVip());
            // VIP senders get a color_ffb300 border and everyone else gets a white one. Both
            // branches set the color because rows are reused.
            iconView.setBorderColor(item.isVip()?iconView.getContext().getResources().getColor(R.color.color_ffb300):iconView.getContext().getResources().getColor(R.color.white));
        }
    }
}
