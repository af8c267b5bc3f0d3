/*
 * Edits the logged-in user's profile. Each update method builds a one-entry map from a field name
 * to its value and submits it; uploadAvatar first uploads the image and then submits the returned
 * URL. Every successful submit goes through applyUserInfo, which copies the server's image, sex,
 * nickname and age onto the locally stored user, shows it, saves it and posts it on EventBus.
 * showLoading runs before each request, and hideLoading runs on success or on error.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.bean.response.UpdataInfoResponse;
import com.prinelio.friendread.contract.UpdateInfoModel;
import com.prinelio.friendread.contract.UserInfoView;
import com.prinelio.friendread.utils.LoginCacheUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

@ActivityScope
public class UserInfoEditPresenter extends BasePresenter<UpdateInfoModel, UserInfoView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public UserInfoEditPresenter(UpdateInfoModel model, UserInfoView rootView) {
        super(model, rootView);
    }

    /**
     * The upload and the follow-up submit form one chain on IO threads, and only the final
     * response reaches the main thread. The picture cache directory is cleared before the URL is
     * submitted. If the upload fails, the submit is skipped and onError hides the loading state.
     */
    public void uploadAvatar(String imgPath) {
        mRootView.showLoading();
        mModel.uploadFile(imgPath)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(url -> {
                    PictureFileUtils.deleteExternalCacheDirFile(application);
                    Map<String, String> objectMap = new HashMap<>();
                    objectMap.put("user_img", url);
                    return mModel.submitUpdate(objectMap);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<UpdataInfoResponse>(errorHandler) {
                    @Override
                    public void onNext(UpdataInfoResponse response) {
                        applyUserInfo(response);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
    }

    /**
     * The age is sent exactly as given, with no check.
     */
    public void updateAge(String age) {
        Map<String, String> objectMap = new HashMap<>();
        objectMap.put("user_age", age);
        submitUserInfo(objectMap);

    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty. Such a nickname is rejected with a
     * message, before any request is made or loading is shown.
     */
    public void updateNickname(String nickname) {
        if (TextUtils.isEmpty(nickname)) {
            mRootView.showMessage("用户名字不能为空");
            return;
        }
        Map<String, String> objectMap = new HashMap<>();
        objectMap.put("user_nick", nickname);
        submitUserInfo(objectMap);
    }

    public void updateSex(String sex) {
        Map<String, String> objectMap = new HashMap<>();
        objectMap.put("", TextUtils.equals(sex, "") ? "1" : "2");
        submitUserInfo(objectMap);
    }

    /**
     * When no user record is stored for the current id, only the message is shown and the response
     * is otherwise ignored. The view is updated before the record is saved, and the EventBus post
     * lets other subscribers to UserInfoBean pick up the new values.
     */
    private void applyUserInfo(UpdataInfoResponse response) {
        mRootView.showMessage("");
        UserInfoBean userInfoBean = DBManger.getInstance().getUserInfo(LoginCacheUtil.getUserId());
        if (userInfoBean != null) {
            userInfoBean.setUser_img(response.getUser_img());
            userInfoBean.setUser_sex(response.getUser_sex());
            userInfoBean.setUser_nick(response.getUser_nick());
            userInfoBean.setUser_age(response.getUser_age());
            mRootView.showUserInfo(userInfoBean);
            DBManger.getInstance().saveUserInfo(userInfoBean);
            EventBus.getDefault().post(userInfoBean);
        }
    }

    /**
     * Shared by the age, nickname and sex updates. On success hideLoading runs after
     * applyUserInfo, and on failure it runs after the error handler.
     */
    private void submitUserInfo(Map<String, String> objectMap) {
        mRootView.showLoading();
        mModel.submitUpdate(objectMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<UpdataInfoResponse>(errorHandler) {
                    @Override
                    public void onNext(UpdataInfoResponse response) {
                        applyUserInfo(response);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }
}
