/*
 * Provides the network calls behind a comment-details screen, all on BookApi: paged loading of one
 * comment's details, fabulousComment for a comment, and a reply to it. Only the load unwraps the
 * response data; the other two pass BaseResponse back as is.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.BookApi;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.response.CommentDetailsResponse;
import com.prinelio.friendread.contract.CommentModel;

import io.reactivex.Observable;

@ActivityScope
public class BookCommentDetailsModel extends BaseModel implements CommentModel{
    Gson gson;
    Application application;

    public BookCommentDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<CommentDetailsResponse> loadComments(String bookId, String commentId, int pageSize, int pageIndex) {
        // Page size and page index are forwarded in the same order the request takes them, and
        // only the response's data is passed on.
        return mRepositoryManager.obtainRetrofitService(BookApi.class)
                .loadCommentDetails(bookId,commentId,pageSize,pageIndex).map(response -> response.data);
    }

    @Override
    public Observable<BaseResponse> submitComment(String bookId, String commentId) {
        return mRepositoryManager.obtainRetrofitService(BookApi.class)
                .fabulousComment(bookId,commentId);
    }

    @Override
    public Observable<BaseResponse> submitReply(String content, String bookId, String commentId,String replyToName) {
        // Reorders the arguments, because the request takes the book and comment ids first and
        // then the content and the name being replied to.
        return mRepositoryManager.obtainRetrofitService(BookApi.class)
                .replyComment(bookId,commentId,content,replyToName);
    }

}
