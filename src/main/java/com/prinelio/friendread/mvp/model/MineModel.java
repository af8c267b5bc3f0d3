/*
 * Loads data for the user's own page. User info and client config come from UserApi and are
 * unwrapped to their data, while the unread-count request from BookApi returns the raw response.
 * Each call obtains its Retrofit service from the repository manager, and no state is kept.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.BookApi;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.ConfigBean;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.contract.UserConfigModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@FragmentScope
public class MineModel extends BaseModel implements UserConfigModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public MineModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<UserInfoBean> loadUserInfo() {
        // If the response's data is null, the mapper returns null, which RxJava rejects, so the
        // stream ends in an error instead of emitting.
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .loadUserInfo()
                .map(new Function<BaseResponse<UserInfoBean>, UserInfoBean>() {
                    @Override
                    public UserInfoBean apply(BaseResponse<UserInfoBean> userInfoBeanBaseResponse) throws Exception {
                        return userInfoBeanBaseResponse.data;
                    }
                });
    }

    @Override
    public Observable<ConfigBean> loadConfig() {
        // Unwraps the data the same way as loadUserInfo, and the config is returned without being
        // cached.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).loadClientConfig()
                .map(configBeanBaseResponse -> configBeanBaseResponse.data);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse> loadUnreadCounts() {
        // Requests loadMessageList from BookApi and returns its raw response.
        return mRepositoryManager.obtainRetrofitService(BookApi.class).loadMessageList();
    }
}
