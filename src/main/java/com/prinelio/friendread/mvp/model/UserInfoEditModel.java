/*
 * Backs a profile-edit screen with two independent calls: one submits changed fields through
 * UserApi, and the other uploads a local file through the uploader singleton from the upload
 * package.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.bean.response.UpdataInfoResponse;
import com.prinelio.friendread.contract.UpdateInfoModel;
import com.prinelio.friendread.upload.QiniuUploader;

import io.reactivex.Observable;

import java.util.Map;

@ActivityScope
public class UserInfoEditModel extends BaseModel implements UpdateInfoModel {
    Gson gson;
    Application application;

    public UserInfoEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<UpdataInfoResponse> submitUpdate(Map<String, String> param) {
        // The parameter map is sent as given, and only the response's data object is emitted.
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .updateUserInfo(param)
                .map(response -> response.data);
    }

    @Override
    public Observable<String> uploadFile(String filePath) {
        // Delegates entirely to the shared uploader instance. This model adds no error handling or
        // threading of its own to the returned Observable.
        return QiniuUploader.getInstance().uploadFile(filePath);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
