/*
 * Wraps a list of book comments; the class has a getter only, so nothing here assigns the list.
 */
package com.prinelio.friendread.bean.response;

import com.prinelio.friendread.bean.BookCommentBean;

import java.util.List;

public class BookCommentResponse {

    private List<BookCommentBean> bookComment;

    public List<BookCommentBean> getBookComment() {
        return bookComment;
    }

}
