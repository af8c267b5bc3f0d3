/*
 * Carries a list of book tickets with a total count, which is held as a String rather than a
 * number.
 */
package com.prinelio.friendread.bean.response;

import com.prinelio.friendread.bean.BookTicketBean;

import java.util.List;

public class BookTicketsResponse {

    private String count;
    List<BookTicketBean> list;


    public String getCount() {
        return count;
    }

    public List<BookTicketBean> getList() {
        return list;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setList(List<BookTicketBean> list) {
        this.list = list;
    }

}
