/*
 * Pairs one top-level comment with the replies to it; the replies use the same BookCommentBean
 * type as the comment itself.
 */
package com.prinelio.friendread.bean.response;

import com.prinelio.friendread.bean.BookCommentBean;

import java.util.List;

public class CommentDetailsResponse {

    BookCommentBean commentInfo;
    /**
     * Both fields are package-private and reachable from this package without accessors.
     */
    List<BookCommentBean> replyInfo;

    public BookCommentBean getCommentInfo() {
        return commentInfo;
    }

    public List<BookCommentBean> getReplyInfo() {
        return replyInfo;
    }

    public void setCommentInfo(BookCommentBean commentInfo) {
        this.commentInfo = commentInfo;
    }

    public void setReplyInfo(List<BookCommentBean> replyInfo) {
        this.replyInfo = replyInfo;
    }

}
