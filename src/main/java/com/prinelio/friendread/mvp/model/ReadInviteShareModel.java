/*
 * Turns the invite QR code from UserApi into a Bitmap for the share screen. loadImage fetches a
 * string and passes it, together with the injected Application, to BitmapUtils.decodeBitmap.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.contract.BitmapModel;
import com.prinelio.friendread.utils.BitmapUtils;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class ReadInviteShareModel extends BaseModel implements BitmapModel {

    @Inject
    Application application;
    @Inject
    Gson gson;

    @Inject
    public ReadInviteShareModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Bitmap> loadImage() {
        return mRepositoryManager.
                obtainRetrofitService(UserApi.class).
                loadInviteQrCode().
                map(response -> {
                    // Decoding is attempted only when the data string is non-empty.
                    if(response == null || TextUtils.isEmpty(response.data)){
                        return null;
                    }
                    return BitmapUtils.decodeBitmap(application, response.data);
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // loadImage's mapper reads this field only when a response arrives, so loads need to
        // complete before onDestroy clears it.
        this.application = null;
    }
}
