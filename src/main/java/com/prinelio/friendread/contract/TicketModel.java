/*
 * Model contract that loads a range of book tickets by start offset and count.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IModel;
import com.prinelio.friendread.bean.response.BookTicketsResponse;

import io.reactivex.Observable;

public interface TicketModel extends IModel {

    Observable<BookTicketsResponse> loadBookTickets(int start, int count);

}
