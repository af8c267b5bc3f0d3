/*
 * Fetches sign-in and task-reward data for a fragment-scoped screen. Each method obtains the
 * UserApi service from the repository manager inherited from BaseModel and issues one request.
 * Every method except claimTask then uses map to unwrap the response down to the part its caller
 * needs.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.bean.ActiveTaskBean;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.SignStatusBean;
import com.prinelio.friendread.bean.response.SignNumberResponse;
import com.prinelio.friendread.contract.SignInModel;

import io.reactivex.Observable;

import java.util.List;

@FragmentScope
public class TaskAwardModel extends BaseModel implements SignInModel {
    Gson gson;
    Application application;

    public TaskAwardModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<ActiveTaskBean>> loadActiveTasks() {
        // Unwraps two levels, data and then list. If data is null, the lambda throws, and RxJava
        // delivers that to the subscriber as onError instead of an item.
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .loadActiveTasks()
                .map(response -> response.data.list);
    }

    @Override
    public Observable<SignStatusBean> loadSignStatus() {
        // Emits only the data object; a null data fails the stream in map rather than emitting
        // null.
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .loadSignStatus()
                .map(response -> response.data);
    }

    @Override
    public Observable<SignNumberResponse> loadSignNumber() {
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .loadSignNumber()
                .map(response -> response.data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<String> loadSignMessage() {
        // The sign message is read from the loadReadRewardRule endpoint, and only its data string
        // is emitted.
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .loadReadRewardRule()
                .map(response -> response.data);
    }

    @Override
    public Observable<BaseResponse> claimTask(String taskId) {
        // The identity map leaves the whole BaseResponse intact, so the caller receives the full
        // envelope rather than its data.
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .commitTask(taskId)
                .map(response -> response);
    }
}
