/*
 * Drives the withdraw screen: loading goods and wallet balance, checking that the cached user has
 * a linked WeChat account before a withdrawal, submitting a withdrawal, and linking an account
 * through the sharing SDK's authorization. Linking runs authorizeWeChat, then the authListener
 * callback, then bindWeChat to build the request fields, then bindAccount to send them; a
 * successful bind writes the bound flag into the cached user record that requestWithdraw reads.
 * Network calls run on an IO thread, deliver on the main thread and are tied to the view's
 * lifecycle.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.GoodsBean;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.bean.WalletInfoBean;
import com.prinelio.friendread.bean.WeChatInfoBean;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.bean.response.GoodsResponse;
import com.prinelio.friendread.contract.WalletModel;
import com.prinelio.friendread.contract.WalletView;
import com.prinelio.friendread.utils.AppUtils;
import com.prinelio.friendread.utils.LoginCacheUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MyWalletWithdrawPresenter extends BasePresenter<WalletModel, WalletView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public MyWalletWithdrawPresenter(WalletModel model, WalletView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the handler, app manager and application after base teardown, so authorizeWeChat
        // must not run once this presenter is destroyed because it dereferences the last two.
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }


    /**
     * Private helper run by loadGoods; it shows no loading indicator and leaves failures to the
     * error handler.
     */
    private void loadWalletInfo() {
        mModel.loadWalletInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<WalletInfoBean>(errorHandler) {

                    @Override
                    public void onNext(WalletInfoBean walletInfoBean) {
                        mRootView.showWalletInfo(walletInfoBean);
                    }

                });
    }


    /**
     * Reached only from requestWithdraw after all its checks pass. The loading indicator is hidden
     * on both outcomes, before the view gets data or the handler reports the error.
     */
    private void loadWeChatInfo() {
        mRootView.showLoading();
        mModel
                .loadWeChatInfo()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ErrorHandleSubscriber<WeChatInfoBean>(errorHandler) {
                    @Override
                    public void onNext(WeChatInfoBean weChatInfoBean) {
                        mRootView.hideLoading();
                        mRootView.showWeChatInfo(weChatInfoBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        super.onError(t);
                    }
                });
    }

    /**
     * Starts the goods request and then the wallet summary request without waiting, so the two run
     * side by side; the loading indicator follows only the goods request.
     */
    public void loadGoods() {
        mRootView.showLoading();
        mModel
                .loadGoods()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ErrorHandleSubscriber<GoodsResponse>(errorHandler) {
                    @Override
                    public void onNext(GoodsResponse goodsResponse) {
                        mRootView.showGoods(goodsResponse);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        super.onError(t);
                    }
                });

        loadWalletInfo();
    }


    /**
     * Checks run in a fixed order: with no cached user for the logged-in id nothing happens at
     * all; a user whose is_wx flag is not the bound value gets resetWithdraw; an unconfirmed
     * request gets onWithdrawFinish; only a confirmed request from a bound user loads the WeChat
     * info. For example, a bound user calling with confirmed false stops at onWithdrawFinish and
     * sends no request.
     */
    public void requestWithdraw(GoodsBean bean, boolean confirmed) {
        UserInfoBean userInfoBean = DBManger.getInstance().getUserInfo(LoginCacheUtil.getUserId());

        if (userInfoBean == null) {
            return;
        }

        if (UserInfoBean.TYPE_BIND_ACCOUNT != userInfoBean.getIs_wx()) {
            mRootView.resetWithdraw();
            return;
        }

        if (!confirmed) {
            mRootView.onWithdrawFinish();
            return;
        }

        loadWeChatInfo();
    }


    /**
     * A null bean is ignored. Otherwise the bean's id goes to loadWalletRecords with a fixed
     * second argument of 1, and on success the view gets showWithdrawRecord with null rather than
     * data from the response.
     */
    public void submitWithdraw(GoodsBean bean) {
        if (bean == null) {
            return;
        }

        mRootView.showLoading();
        mModel
                .loadWalletRecords(bean.getId(), 1)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mRootView.hideLoading();
                        mRootView.showWithdrawRecord(null);
                    }
                });
    }


    /**
     * 微信授权监听
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA media) {

        }

        // Called by the SDK after authorization with the user profile map. It reads the union id,
        // open id, image URL, name and gender, and maps the platform to type "1" for WEIXIN and
        // "2" for any other; the start, error and cancel callbacks do nothing, so the view is left
        // unchanged on those outcomes.
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            LogUtils.debugInfo("share", data.keySet().toString());
            String uniqueId = data.get("unionid");
            String openId = data.get("openid");
            String imageUrl = data.get("profile_image_url");
            String nickName = data.get("name");
            String gender = data.get("gender");
            String type = (platform == SHARE_MEDIA.WEIXIN) ? "1" : "2";


            bindWeChat(type, uniqueId, openId, imageUrl, nickName, gender);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    /**
     * Requires authorization before fetching user info, installs that config on the SDK instance,
     * then requests platform info from the current foreground activity; the result comes back
     * through authListener.
     */
    public void authorizeWeChat(SHARE_MEDIA type) {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(application).setShareConfig(config);
        UMShareAPI.get(application).getPlatformInfo(appManager.getCurrentActivity(), type, authListener);
    }


    /**
     * Returns when the view is already gone, so a late SDK callback sends nothing. Otherwise the
     * field map is sent through the model's submitWithdraw.
     */
    private void bindAccount(String type, Map<String, String> params) {
        if (mRootView == null) {
            return;
        }
        mRootView.showLoading();
        mModel
                .submitWithdraw(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // On success the cached user's is_wx is set to the bound value and saved,
                        // so the next requestWithdraw passes its bind check; with no cached user,
                        // only the success message is shown.
                        mRootView.hideLoading();
                        UserInfoBean userInfo = DBManger.getInstance().getUserInfo(LoginCacheUtil.getUserId());
                        if (userInfo != null) {
                            userInfo.setIs_wx(UserInfoBean.TYPE_BIND_ACCOUNT);       //绑定成功,设置绑定微信状态
                            DBManger.getInstance().saveUserInfo(userInfo);
                        }

                        mRootView.showMessage("绑定微信成功");
                    }
                });
    }

    /**
     * Builds the request fields from the profile data; the view null check covers a callback
     * arriving after the view is gone.
     */
    private void bindWeChat(String type, String uniqueId, String openId, String imageUrl, String nickName, String gender) {
        if (mRootView != null) {
            mRootView.showLoading();
        }

        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("unique_id", uniqueId);
        params.put("open_id", openId);
        params.put("user_nick", nickName);
        params.put("user_img", imageUrl);
        // Only an exact match with the given gender text maps to "1"; any other value, including
        // null, maps to "2".
        params.put("user_sex", TextUtils.equals(gender, "男") ? "1" : "2");
        params.put("device", AppUtils.getDeviceUuid());
        params.put("register_source", "ANDROID");
        params.put("source_id", "0");

        bindAccount(type, params);
    }

}
