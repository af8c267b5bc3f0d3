/*
 * Sends a book score together with its text through BookApi.addComment, and returns the raw
 * response for the caller to subscribe to.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.BookApi;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.contract.ScoreModel;

import io.reactivex.Observable;

@ActivityScope
public class BookScoreModel extends BaseModel implements ScoreModel{
    Gson gson;
    Application application;

    public BookScoreModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse> submitScore(String bookId, String content, float score) {
        // The score is forwarded as a float with no rounding or range check; 4.5f, for example, is
        // sent as 4.5.
        return mRepositoryManager.obtainRetrofitService(BookApi.class)
                .addComment(bookId,content,score);
    }
}
