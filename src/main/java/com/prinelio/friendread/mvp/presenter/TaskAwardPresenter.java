/*
 * Drives the sign-in and task-reward screen. loadAllData fires three independent requests for sign
 * status, active tasks and the sign message; each runs on an IO thread, is delivered on the main
 * thread and is bound to the view's lifecycle. Results go straight to matching view methods, and
 * only a failure of the task list also calls onLoadFinished. claimTaskAward branches on a task's
 * status: it either routes the user to the screen that completes the task, or claims the reward
 * and tells the view which list row to update.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.bean.ActiveTaskBean;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.SignStatusBean;
import com.prinelio.friendread.bean.response.SignNumberResponse;
import com.prinelio.friendread.rx.RxSubscribeHelper;
import com.prinelio.friendread.contract.SignInModel;
import com.prinelio.friendread.contract.SignInView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class TaskAwardPresenter extends BasePresenter<SignInModel, SignInView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public TaskAwardPresenter(SignInModel model, SignInView rootView) {
        super(model, rootView);
    }

    /**
     * Drops the injected error handler after the base teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    private void loadAwardText() {
        mModel.loadSignMessage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(errorHandler) {
                    @Override
                    public void onNext(String msg) {
                        mRootView.showSignMessage(msg);
                    }
                });
    }

    private void loadSignStatus() {
        mModel.loadSignStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SignStatusBean>(errorHandler) {
                    @Override
                    public void onNext(SignStatusBean msg) {
                        mRootView.showSignStatus(msg);
                    }
                });
    }

    /**
     * This is the only request of the three that reports failure to the view through
     * onLoadFinished. That lets the view end its list loading state on error as well as on
     * success.
     */
    private void loadActiveTasks() {
        mModel.loadActiveTasks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<ActiveTaskBean>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onLoadFinished();
                    }

                    @Override
                    public void onNext(List<ActiveTaskBean> msg) {
                        mRootView.showActiveTasks(msg);
                    }
                });
    }

    /**
     * The three requests start in this order, but their results can arrive in any order, so each
     * view method has to work on its own.
     */
    public void loadAllData() {
        loadSignStatus();
        loadActiveTasks();
        loadAwardText();
    }

    /**
     * Uses RxSubscribeHelper.LoadingSubscriber, which is given the view as well as the error
     * handler, instead of the plain subscriber used by the requests in loadAllData.
     */
    public void loadSignNumber() {
        mModel.loadSignNumber()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new RxSubscribeHelper.LoadingSubscriber<SignNumberResponse>(mRootView, errorHandler) {
                    @Override
                    public void onNext(SignNumberResponse response) {
                        mRootView.showSignNumber(response);
                    }
                });
    }

    /**
     * Status 1 routes to the task. Status 2 claims the reward by the task's key and then updates
     * row itemPos. Status 3 or any other value does nothing. Example: a status-2 task at row 4
     * leads to updateTask(task, 4), and only after the claim succeeds.
     */
    public void claimTaskAward(ActiveTaskBean activeTask, int itemPos) {
        switch (activeTask.getStatus()) {
            case 1:
                routeTask(activeTask);
                break;
            case 2:
                mModel.claimTask(activeTask.getKey())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                        .subscribe(new RxSubscribeHelper.LoadingSubscriber<BaseResponse>(mRootView, errorHandler) {
                            @Override
                            public void onNext(BaseResponse response) {
                                mRootView.updateTask(activeTask, itemPos);
                            }
                        });
                break;
            case 3:
                break;
        }
    }

    /**
     * Maps a task key to a route: "iphone" opens the login screen, "dianxin" opens the web view
     * with the task's link_url, and "invite" or any unknown key does nothing. Because a switch on
     * a String dereferences it, a null key throws here.
     */
    private void routeTask(ActiveTaskBean task) {
        switch (task.getKey()) {
            case "iphone":
                ARouter.getInstance().build("/tingshuo/activity/login").navigation();
                break;
            case "dianxin":
                ARouter.getInstance()
                        .build("/tingshuo/activity/webview")
                        .withString("url", task.getLink_url())
                        .withString("title", "")
                        .navigation();
                break;
            case "invite":
                break;

        }
    }
}
