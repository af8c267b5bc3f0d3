/*
 * Backs a book's review list: paged loading of comments plus the fabulousComment and replyComment
 * requests on BookApi. The load unwraps data.list, while the two submissions return BaseResponse
 * unchanged so the caller can inspect it.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.BookApi;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookCommentBean;
import com.prinelio.friendread.contract.BookCommentModel;

import io.reactivex.Observable;

import java.util.List;

@ActivityScope
public class BookReviewsModel extends BaseModel implements BookCommentModel{
    Gson gson;
    Application application;

    public BookReviewsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<List<BookCommentBean>> loadComments(String bookId, int pageIndex, int pageSize) {
        // The API takes pageSize before pageIndex, unlike this method's parameter order.
        return mRepositoryManager.obtainRetrofitService(BookApi.class)
                .loadBookComments(bookId,pageSize,pageIndex).map(listBaseResponse -> listBaseResponse.data.list);
    }


    @Override
    public Observable<BaseResponse> submitComment(String bookId, String commentId) {
        // Sends the same request, with the same arguments, as
        // BookCommentDetailsModel.submitComment.
        return mRepositoryManager.obtainRetrofitService(BookApi.class)
                .fabulousComment(bookId,commentId);
    }

    @Override
    public Observable<BaseResponse> submitCommentReply(String content, String bookId, String commentId, String replyToName) {
        // Content moves to third position, because the request takes the book id, the comment id,
        // the content and then the reply-to name.
        return mRepositoryManager.obtainRetrofitService(BookApi.class)
                .replyComment(bookId,commentId,content,replyToName);
    }
}
