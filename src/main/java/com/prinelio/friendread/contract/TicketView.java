/*
 * View contract that shows book tickets tagged with a type string, or an error.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.BookTicketBean;

import java.util.List;

public interface TicketView extends IView {

    void showTicketError();

    void showBookTickets(List<BookTicketBean> beans, String type);

}
