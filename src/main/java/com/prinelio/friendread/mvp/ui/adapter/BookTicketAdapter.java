/*
 * Lists BookTicketBean entries in item_my_book_ticket rows. Each row shows the coupon amount
 * followed by 书卷, and the end time formatted by TimeUtils.formatDate followed by 到期.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qigou.reader.R;
import com.prinelio.friendread.bean.BookTicketBean;
import com.prinelio.friendread.utils.TimeUtils;

import java.util.List;

public class BookTicketAdapter extends BaseQuickAdapter<BookTicketBean, BaseViewHolder> {
    public BookTicketAdapter(@Nullable List<BookTicketBean> data) {
        super(data);
        mLayoutResId = R.layout.item_my_book_ticket;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookTicketBean item) {
        // The amount is joined as text, so a coupon of 5 shows as "5书卷".
        helper.setText(R.id.tv_book_ticket_number, item.getBook_coupon() + "书卷");
        helper.setText(R.id.tv_valid_time, TimeUtils.formatDate(item.getEnd_time()) + "到期");
    }
}
