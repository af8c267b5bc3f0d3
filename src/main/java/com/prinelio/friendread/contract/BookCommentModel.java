/*
 * Declares the model contract for a book's comments: paged loading plus two submit calls that each
 * return a BaseResponse.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IModel;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookCommentBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 描述:书评
 */

public interface BookCommentModel extends IModel {

    /**
     * pageIndex comes before pageSize here, while CommentModel.loadComments takes pageSize first,
     * so callers must not swap the two ints.
     */
    Observable<List<BookCommentBean>> loadComments(String bookId,int pageIndex, int pageSize);

    Observable<BaseResponse> submitComment(String bookId,String commentId);

    /**
     * A reply carries the name of the user replied to.
     */
    Observable<BaseResponse> submitCommentReply(String content,String bookId,String commentId,String replyToName);

}
