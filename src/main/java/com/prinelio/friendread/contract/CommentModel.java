package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IModel;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.response.CommentDetailsResponse;

import io.reactivex.Observable;

public interface CommentModel extends IModel {

    /**
     * Likes the given comment.
     */
    Observable<BaseResponse> submitComment(String bookId,String commentId);

    /**
     * Loads one page of the given comment's details.
     */
    Observable<CommentDetailsResponse> loadComments(String bookId, String commentId, int pageSize, int pageIndex);

    /**
     * Replies to an existing comment, identified by commentId.
     */
    Observable<BaseResponse> submitReply(String content,String bookId,String commentId,String replyToName);

}
