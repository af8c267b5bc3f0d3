/*
 * Holds one page of a book exchange result: the page index and the list of BookInfoBean entries on
 * that page.
 */
package com.prinelio.friendread.bean;

import java.util.List;

public class BookExChangeResponse {

    private int pageIndex;
    private List<BookInfoBean> bookInfo;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public List<BookInfoBean> getBookInfo() {
        return bookInfo;
    }

    public void setBookInfo(List<BookInfoBean> bookInfo) {
        this.bookInfo = bookInfo;
    }

}
