/*
 * Loads a page of friends from UserApi and emits only the inner data.list, dropping the response
 * envelope. Page and page size pass through as given, and the model keeps no state between calls.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.bean.FriendBean;
import com.prinelio.friendread.contract.FriendModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class FriendsModel extends BaseModel implements FriendModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public FriendsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<FriendBean>> loadFriends(int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).loadFriendList(page, pageSize)
                .map(listResponseBaseResponse -> listResponseBaseResponse.data.list);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
