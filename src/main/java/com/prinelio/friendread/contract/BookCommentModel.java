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

    Observable<List<BookCommentBean>> loadComments(String paraId,int page, int sort);

    Observable<BaseResponse> submitComment(String paraId,String content);

    /**
     * A reply carries a score as a string.
     */
    Observable<BaseResponse> submitCommentReply(String paraId,String commentId,String content,String score);

}
