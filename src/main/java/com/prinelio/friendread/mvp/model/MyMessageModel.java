/*
 * Backs the notice screens by turning BookApi calls into observables. loadNotices picks one of
 * three message endpoints from the type code, and each branch emits a List<BaseNoticeMessageBean>.
 * markRead, deleteNotice and markAllRead forward any arguments they have and hand back the
 * server's BaseResponse envelope without unwrapping it. Each call gets the Retrofit service from
 * the injected repository manager at call time, so the model keeps no request state between calls.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.bean.BaseNoticeMessageBean;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.api.BookApi;
import com.prinelio.friendread.contract.NoticeModel;

import javax.inject.Inject;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

@ActivityScope
public class MyMessageModel extends BaseModel implements NoticeModel {

    @Inject
    Application application;
    @Inject
    Gson gson;

    @Inject
    public MyMessageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> markAllRead() {
        return mRepositoryManager.
                obtainRetrofitService(BookApi.class).
                loadMessageList();
    }

    @Override
    public Observable<List<BaseNoticeMessageBean>> loadNotices(int pageSize, int pageIndex, int type) {
        // Type 1 selects system messages and 2 selects comments. Every other value, such as 0 or
        // 3, falls to the default endpoint. The type is also sent on to the chosen service.
        switch (type){
            case 1:
                return mRepositoryManager.
                        obtainRetrofitService(BookApi.class).
                        loadSystemMessages(pageSize, pageIndex, type).
                        map(response -> response.data.list);
            case 2:
                return mRepositoryManager
                        .obtainRetrofitService(BookApi.class)
                        .loadMsgComments(pageSize, pageIndex, type)
                        .map(response -> {
                            // addAll accepts any collection of BaseNoticeMessageBean or its
                            // subtypes, so copying into a new list produces the declared
                            // List<BaseNoticeMessageBean> whatever element type the response list
                            // has. Case 1 needs no copy and emits the service's own list.
                            List<BaseNoticeMessageBean> temp = new ArrayList<>();
                            temp.addAll(response.data.list);
                            return temp;
                        });
            default:
                return mRepositoryManager
                        .obtainRetrofitService(BookApi.class)
                        .loadFabulousMessages(pageSize, pageIndex, type)
                        .map(response -> {
                            List<BaseNoticeMessageBean> temp = new ArrayList<>();
                            temp.addAll(response.data.list);
                            return temp;
                        });
        }
    }


    @Override
    public Observable<BaseResponse> markRead(String msgId, int msgType) {
        return mRepositoryManager.
                obtainRetrofitService(BookApi.class).
                markMessageRead(msgId, msgType);
    }

    @Override
    public Observable<BaseResponse> deleteNotice(int msgType) {
        return mRepositoryManager.
                obtainRetrofitService(BookApi.class).
                deleteMessage(msgType);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
