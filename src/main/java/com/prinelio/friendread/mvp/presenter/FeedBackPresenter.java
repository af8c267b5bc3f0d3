/*
 * Sends user feedback through PhotoUploadModel in one of two forms: a set of chosen reason ids
 * joined into a comma-separated string, or free text with a phone number and optional images. The
 * photo form checks its input locally before any request. When images are present it uploads them
 * first and then submits the feedback with the upload result. Every request shows the loading
 * state and hides it on success or error, and it calls refreshData only on success. Errors also go
 * to errorHandler.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;
import android.support.v4.util.ArraySet;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.contract.PhotoUploadModel;
import com.prinelio.friendread.contract.RefreshView;
import com.prinelio.friendread.utils.PhoneNumberValidator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class FeedBackPresenter extends BasePresenter<PhotoUploadModel, RefreshView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public FeedBackPresenter(PhotoUploadModel model, RefreshView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * An empty reason set stops here with a message, which also keeps joinReasonIds from being
     * called on an empty set. content and phone are passed on without the checks that
     * submitFeedbackWithPhotos makes.
     */
    public void submitFeedbackWithReasons(String content, String phone, ArraySet<Integer> reasonSets) {
        if (reasonSets.size() == 0) {
            mRootView.showMessage("至少选择一项理由");
            return;
        }
        if (mRootView == null) {
            return;
        }
        mRootView.showLoading();

        String ids = joinReasonIds(reasonSets);
        mModel.submitPhoto(content, phone, ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        mRootView.hideLoading();
                        mRootView.refreshData();
                    }
                });
    }

    /**
     * Builds the id list by appending each id and a comma in the set's iteration order, then
     * dropping the trailing comma: ids 3 and 5 give "3,5," and then "3,5". The set must hold at
     * least one id, because an empty one leaves an empty string and substring(0, -1) throws.
     */
    private String joinReasonIds(ArraySet<Integer> reasonSets) {
        Iterator<Integer> iterator = reasonSets.iterator();
        String tags = "";
        while (iterator.hasNext()) {
            Integer next = iterator.next();
            tags = tags + next.toString() + ",";
        }
        return tags.substring(0, tags.length() - 1);
    }

    /**
     * Checks run in this order and stop at the first failure, each with its own message: empty
     * content, empty phone, content longer than 200 characters, then a phone number rejected by
     * PhoneNumberValidator. A 200-character text passes and a 201-character text does not. Loading
     * is shown only after all checks pass.
     */
    public void submitFeedbackWithPhotos(String content, String phone, List<LocalMedia> medias) {
        if (TextUtils.isEmpty(content)) {
            mRootView.showMessage("反馈内容不能为空！");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            mRootView.showMessage("电话号码不能为空！");
            return;
        }
        if (content.length() > 200) {
            mRootView.showMessage("反馈字数超出上限建议删减部分！");
            return;
        }
        if (!PhoneNumberValidator.isValid(phone)) {
            mRootView.showMessage("请输入合法的手机号码！");
            return;
        }
        mRootView.showLoading();
        // With no images the feedback is submitted at once, with null in place of uploaded image
        // data.
        if (medias.isEmpty()) {
            mModel.submitPhotoList(content, null, phone)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            mRootView.hideLoading();
                        }

                        @Override
                        public void onNext(BaseResponse response) {
                            mRootView.hideLoading();
                            mRootView.refreshData();
                        }
                    });
        } else {
            // Upload and submit form one chain: flatMap feeds the upload result into
            // submitPhotoList on an io thread, and only the final response moves to the main
            // thread. If the upload fails, the submit never runs and the error path hides the
            // loading state.
            mModel.uploadImages(medias)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMap(uploadedImages -> mModel.submitPhotoList(content, uploadedImages, phone))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            mRootView.hideLoading();
                        }

                        @Override
                        public void onNext(BaseResponse response) {
                            mRootView.hideLoading();
                            mRootView.refreshData();
                        }
                    });
        }
    }
}
