/*
 * Handles feedback with photos. Local media are turned into file paths and handed to the uploader
 * singleton, which emits the uploaded URLs. Those URLs are then joined with commas and sent to
 * UserApi with the feedback text and phone. Book error reports with a single image URL go through
 * BookApi separately.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.luck.picture.lib.entity.LocalMedia;
import com.prinelio.friendread.api.BookApi;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.contract.PhotoUploadModel;
import com.prinelio.friendread.upload.QiniuUploader;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class FeedBackModel extends BaseModel implements PhotoUploadModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public FeedBackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @NonNull
    private String joinImagePaths(@NonNull List<String> urls) {
        String uploadImages = "";
        for (String imagePath : urls) {
            uploadImages += imagePath + ",";
        }
        return uploadImages.substring(0, uploadImages.length() - 1);
    }

    private List<String> getImagePaths(@NonNull List<LocalMedia> images) {
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : images) {
            // Prefers the compressed file and falls back to the original path when the compressed
            // one is null or empty, so every media item yields exactly one entry.
            String path = media.getCompressPath();
            if (TextUtils.isEmpty(path)) {
                path = media.getPath();
            }
            paths.add(path);
        }
        return paths;
    }

    @Override
    public Observable<BaseResponse> submitPhoto(String imgUrl, String errorType, String bookId) {
        return mRepositoryManager.obtainRetrofitService(BookApi.class).reportBook(imgUrl, errorType, bookId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<List<String>> uploadImages(List<LocalMedia> images) {
        return QiniuUploader.getInstance().uploadFiles(getImagePaths(images));
    }

    @Override
    public Observable<BaseResponse> submitPhotoList(String feedback, List<String> urls, String phone) {
        String uploadImages = null;
        // With no URLs, uploadImages stays null rather than an empty string, and that null is what
        // gets sent.
        if (null != urls && !urls.isEmpty()) {
            uploadImages = joinImagePaths(urls);
        }
        return mRepositoryManager.obtainRetrofitService(UserApi.class).submitSuggestion(feedback, uploadImages, phone);
    }
}
