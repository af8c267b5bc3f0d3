/*
 * Sends usage statistics through Retrofit calls on StatisticsApi, and sends custom events to Umeng
 * through MobclickAgent. A single instance, created lazily by the holder class, keeps the
 * AppComponent read at construction; every network report takes its service and error handler from
 * it. Launch and resume both go through one private start report, which sends the stored app
 * duration and zeroes it once the server answers. Each network report subscribes on the io
 * scheduler and returns nothing to the caller, so callers cannot learn whether a report arrived.
 */
package com.prinelio.friendread.analytics;

import android.app.Activity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.LogUtils;
import com.qmuiteam.qmui.util.QMUIPackageHelper;
import com.umeng.analytics.MobclickAgent;
import com.prinelio.friendread.api.StatisticsApi;
import com.prinelio.friendread.app.TsApplication;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.mvp.ui.activity.BookInfoActivity;
import com.prinelio.friendread.mvp.ui.activity.BookSearchActivity;
import com.prinelio.friendread.mvp.ui.activity.MainActivity;
import com.prinelio.friendread.mvp.ui.activity.ReaderActivity;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.prinelio.friendread.utils.NetworkUtil;
import com.prinelio.friendread.utils.AppUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class StatsReporter {
    /**
     * Read once, when the singleton is first built; every later report reuses this component.
     */
    AppComponent appComponent = TsApplication.getsInstance().getAppComponent();

    private StatsReporter(){
    }

    /**
     * The JVM initializes INSTANCE only when getInstance first touches this class, and
     * class-initialization locking ensures it is created once even under concurrent first calls.
     */
    private static class InstanceHolder {
        private final static StatsReporter INSTANCE = new StatsReporter();
    }

    public static StatsReporter getInstance(){
        return InstanceHolder.INSTANCE;
    }

    /**
     * 启动APP上报
     */
    private void reportStart(String start, boolean isFirstLogin){
        // Sends the device uuid, app version, channel, the start kind, a first-login flag ("1" for
        // true, "2" for false) and the stored duration divided by 1000; a stored 125000, for
        // example, goes out as 125.
        appComponent.repositoryManager().obtainRetrofitService(StatisticsApi.class)
                .reportUserSwitch(AppUtils.getDeviceUuid(),
                        QMUIPackageHelper.getAppVersion(TsApplication.getsInstance()),
                        AppUtils.getChannel(appComponent.application()),
                        start,
                        isFirstLogin ? "1" : "2",
                        LoginCacheUtil.getAppDurationTime()/1000)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(appComponent.rxErrorHandler()) {

                    @Override
                    public void onNext(BaseResponse response) {
                        // The duration is reset only after a response arrives, so a failed report
                        // leaves the accumulated value to be sent again by the next launch or
                        // resume.
                        LoginCacheUtil.setAppDurationTime(0);
                        LogUtils.debugInfo("ReportStart","onNext");
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Overrides without calling super, so the shared rxErrorHandler is skipped
                        // and failures are only logged.
                        LogUtils.debugInfo("ReportStart","onError:" + t.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        LogUtils.debugInfo("ReportStart","onComplete");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        LogUtils.debugInfo("ReportStart","onSubscribe");
                    }
                });
    }

    /**
     * 上报用户行为数据
     * @param ac_type 行为类型
     * @param ac_source 行为来源
     * @param book_id 书籍id
     * @param chapter_id 章节id
     * @param ext 额外数据
     */
    public void reportUserAction(String ac_type, String ac_source, String book_id, String chapter_id,String ext){
        // When offline the action is dropped, not queued for later.
        if(!NetworkUtil.isNetworkAvailable()){
            return;
        }

        // Adds the cached user id and the device uuid to the caller's values; the response and any
        // error are ignored.
        appComponent.repositoryManager().obtainRetrofitService(StatisticsApi.class)
                .reportClientData(ac_type,ac_source,
                        LoginCacheUtil.getUserId(),
                        book_id,
                        AppUtils.getDeviceUuid(),
                        chapter_id,
                        ext)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(appComponent.rxErrorHandler()) {

                    @Override
                    public void onNext(BaseResponse response) {
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                });
    }

    /**
     * 恢复应用
     */
    public void reportResume(){
        // Start kind "2" marks a resume and reportLaunch sends "1"; both read the first-login flag
        // at call time.
        reportStart("2",LoginCacheUtil.isFirstLogin());
    }

    /**
     * 启动APP上报
     */
    public void reportLaunch(){
        reportStart("1",LoginCacheUtil.isFirstLogin());
    }

    public void reportEvent(String event,Map<String,String> map){
        // Goes to Umeng rather than the app's own server, and unlike reportUserAction it does not
        // check the network first.
        MobclickAgent.onEvent(TsApplication.getsInstance(),event,map);
    }
    /**
     * 页面时长上报
     */
    public void reportPageStay(String chapter_id, int duration){
        // Reports only when the top activity is BookInfoActivity and the one opened before it is
        // MainActivity, ReaderActivity or BookSearchActivity; in every other case it returns
        // without sending.
        final AppManager appManager = AppManager.getAppManager();
        List<Activity> activities = appManager.getActivityList();

        // With fewer than two activities there is no earlier screen, and this also guards the
        // size-2 index below.
        if(activities.size() < 2){
            return;
        }

        Activity top = appManager.getTopActivity();
        if(!(top instanceof BookInfoActivity)){
            return;
        }

        // The entry at size-2 is treated as the screen beneath the top one; with [MainActivity,
        // BookInfoActivity], pre is MainActivity and the report is sent.
        Activity pre = activities.get(activities.size()-2);
        if(pre instanceof MainActivity || pre instanceof ReaderActivity || pre instanceof BookSearchActivity){
            // Sends the chapter id with the fixed type "1" and the duration as given; the result
            // is discarded.
            appComponent.repositoryManager().obtainRetrofitService(StatisticsApi.class)
                    .reportBookRecord(chapter_id,"1",duration)
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new ErrorHandleSubscriber<BaseResponse>(appComponent.rxErrorHandler()) {

                        @Override
                        public void onNext(BaseResponse response) {
                        }

                        @Override
                        public void onError(Throwable t) {

                        }

                    });
        }
    }
}
