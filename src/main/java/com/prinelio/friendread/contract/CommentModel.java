package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IModel;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.response.CommentDetailsResponse;

import io.reactivex.Observable;

public interface CommentModel extends IModel {

    /**
     * Submits a comment on the given paragraph.
     */
    Observable<BaseResponse> submitComment(String paraId,String value);

    /**
     * Loads one page of comments for a paragraph within a chapter.
     */
    Observable<CommentDetailsResponse> loadComments(String chapterId, String paraId, int page, int sort);

    /**
     * Replies to an existing comment, identified by replyId.
     */
    Observable<BaseResponse> submitReply(String chapterId,String paraId,String replyId,String content);

}
