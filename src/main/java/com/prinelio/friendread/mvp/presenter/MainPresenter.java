/*
 * Serves the main screen with one-shot requests that run on the io scheduler and come back on the
 * main thread; all but the sync are bound to the view's lifecycle. Their results leave through
 * side channels instead of the view: EventBus for the ad config, LoginCacheUtil for the app
 * version, and dialogs built on MainActivity for the newbie award. syncTouristData is the only
 * entry driven by an event rather than by a call from the screen.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.analytics.StatsReporter;
import com.prinelio.friendread.bean.AdConfigBean;
import com.prinelio.friendread.bean.AppVersionBean;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.EventBusTags;
import com.prinelio.friendread.bean.NewBiePackageBean;
import com.prinelio.friendread.contract.AppConfigModel;
import com.prinelio.friendread.contract.BaseSimpleView;
import com.prinelio.friendread.dialog.FirstOpenAwardsTipDialog;
import com.prinelio.friendread.dialog.NewbieAwardDialog;
import com.prinelio.friendread.mvp.ui.activity.MainActivity;
import com.prinelio.friendread.utils.LoginCacheUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Presenter of the main screen: page-view tracking, the reading ad config, the newbie award, the
 * app version check, and the tourist-data sync that a login asks for.
 */
@ActivityScope
public class MainPresenter extends BasePresenter<AppConfigModel, BaseSimpleView> {
    /**
     * Not assigned in this class; errorHandler reports failures for every request, and appManager
     * locates MainActivity for the dialogs.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    /** A tourist is offered the login tip once while this screen lives. */
    private boolean loginTipShown;

    public MainPresenter(AppConfigModel model, BaseSimpleView rootView) {
        super(model, rootView);
    }

    public void trackHomePageView(String tabName) {
        // The tab name is sent as the "page" value of a "homepage_view" event.
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("page", tabName);
        StatsReporter.getInstance().reportEvent("homepage_view", eventMap);
    }

    /**
     * The model stores the config; it is then posted to the screens that follow the ad and invite
     * switches.
     */
    public void fetchAdConfig() {
        mModel.loadReadAdConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AdConfigBean.ReadAdConfig>(errorHandler) {
                    @Override
                    public void onNext(AdConfigBean.ReadAdConfig config) {
                        // The same object is posted to the default EventBus from the main thread,
                        // so any registered subscriber for ReadAdConfig receives it.
                        EventBus.getDefault().post(config);
                    }
                });
    }

    /**
     * A tourist gets the tip that leads to login; an account claims the newbie package, which the
     * server hands out once, and sees it when it holds a reward.
     */
    public void showNewbieAward() {
        if (!LoginCacheUtil.isAccountLogin()) {
            // The flag belongs to this presenter instance, so repeated calls for a tourist show
            // the tip once, and a tourist never triggers the network request.
            if (!loginTipShown) {
                loginTipShown = true;
                new FirstOpenAwardsTipDialog(appManager.findActivity(MainActivity.class)).show();
            }
            return;
        }
        mModel.loadNewbiePackage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<NewBiePackageBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<NewBiePackageBean> response) {
                        NewBiePackageBean award = response.data;
                        // A null award, an empty reward or a reward of "0" means there is nothing
                        // to show; for example reward "0" ends here, while reward "5" opens the
                        // dialog together with its rate.
                        if (award == null || TextUtils.isEmpty(award.getReward()) || TextUtils.equals("0", award.getReward())) {
                            return;
                        }
                        // The dialog is attached to MainActivity as appManager finds it, not to
                        // whichever activity happens to be on top.
                        Activity activity = appManager.findActivity(MainActivity.class);
                        new NewbieAwardDialog(activity, award.getReward(), award.getRate()).show();
                    }
                });
    }

    public void fetchAppVersion() {
        mModel.loadAppVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AppVersionBean>(errorHandler) {
                    @Override
                    public void onNext(AppVersionBean version) {
                        // The version is only stored; nothing in this presenter compares it or
                        // shows it.
                        LoginCacheUtil.setAppVersionInfo(version);
                    }
                });
    }

    /**
     * Posted by the login when the account asks for the tourist's data to be synced into it.
     */
    @Subscribe
    public void syncTouristData(EventBusTags.SynUserDataEvent event) {
        // Runs on whichever thread posted the event, and subscribeOn moves the request to io. With
        // no lifecycle binding the request is not tied to this screen, and its reply is ignored.
        mModel.reportAppEvent()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                    }
                });
    }
}
