/*
 * Full-screen reader dialog that unlocks chapters in exchange for a rewarded video ad. onCreate
 * binds the views, then initView applies the reader's colors, sets the button state and requests
 * an ad plan in the background; a loaded ad view arrives through onAdLoad. Tapping the read button
 * shows a loading tip and asks RewardVodAdManager for an ad. A reward dismisses the dialog and
 * stores an ad record for bookId and stage, while the VIP link opens the membership screen
 * instead. Back presses close both this dialog and the current activity.
 */
package com.prinelio.friendread.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.prinelio.friendread.ad.ADRequestBean;
import com.prinelio.friendread.ad.APPAdType;
import com.prinelio.friendread.ad.AdsPotListener;
import com.prinelio.friendread.ad.AppAdResponse;
import com.prinelio.friendread.ad.BaseAd;
import com.prinelio.friendread.ad.RewardVodAdManager;
import com.prinelio.friendread.app.TsApplication;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.utils.FastClickGuard;
import com.prinelio.friendread.utils.ReadSettings;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ReaderVideoAdDialog extends QMUIDialog implements AdsPotListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_ad)
    FrameLayout layoutAd;
    @BindView(R.id.btn_read)
    QMUIRoundButton btnRead;
    @BindView(R.id.tv_vip_channel)
    TextView tvVipChannel;
    @BindView(R.id.layout_content)
    ConstraintLayout layoutContent;

    private long displayTime;
    private String bookId;
    private String partId;
    private String partTitle;
    private int stage;

    public ReaderVideoAdDialog(Context context, @NonNull String partId, @NonNull String partTitle, long displayTime, @NonNull String bookId, int stage) {
        super(context);
        this.bookId = bookId;
        this.partId = partId;
        this.partTitle = partTitle;
        this.displayTime = displayTime;
        this.stage = stage;
        setContentView(R.layout.dialog_reader_video_ad);
        getWindow().setLayout(-1, -1);
        // Requires an Activity context; the cast throws ClassCastException otherwise.
        setOwnerActivity((Activity) context);
    }

    private void initView() {
        // Colors come from ReadSettings so the dialog matches the current reading theme.
        layoutContent.setBackgroundColor(ReadSettings.getInstance().getBgColor());
        tvTitle.setTextColor(ReadSettings.getInstance().getTextColor());
        tvTitle.setText("观看视频广告可解锁后面20章节");
        refreshButtonStatus(false);
        loadAd();
    }

    private void loadAd() {
        AppComponent appComponent = TsApplication.getsInstance().getAppComponent();
        // The plan request runs on an io thread and delivers its result on the main thread; no
        // reply within 2 seconds raises a timeout error.
        appComponent.repositoryManager().obtainRetrofitService(UserApi.class).loadAdPlan(new ADRequestBean(APPAdType.PAGE_VIDEO, 1)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).timeout(2, TimeUnit.SECONDS)
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AppAdResponse>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onError(Throwable t) {
                        // Any failure, including the timeout, falls back to the fixed plan
                        // "Pangolin". Overriding onError without calling super keeps the shared
                        // error handler from reporting it.
                        loadNativeVideoAd("Pangolin");
                    }

                    @Override
                    public void onNext(BaseResponse<AppAdResponse> data) {
                        loadNativeVideoAd(data.data.getPlan());
                    }
                });
    }

    private void loadNativeVideoAd(String plan) {
    }

    @Override
    public void onAdLoad(View ad) {
        layoutAd.addView(ad);
        // The ad object travels as a view tag under tag_ad. Views without it are still added, but
        // showAD is not called.
        BaseAd baseAd = (BaseAd) ad.getTag(R.id.tag_ad);
        if (baseAd != null) {
            baseAd.showAD();
        }
    }

    RewardVodAdManager rewardVodAdManager;

    private void showRewardVodDialog() {
        // The manager is built with whatever activity is on top now. Because the manager is
        // created only once, that activity stays in use for every later request.
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        showLoading();
        if (rewardVodAdManager == null) {
            rewardVodAdManager = new RewardVodAdManager(activity, new RewardVodAdManager.OnRewardListener() {
                @Override
                public void onReward() {
                    // Each of the three callbacks hides the loading tip opened in
                    // showRewardVodDialog.
                    hideLoading();
                    dismiss();
                    // stage + "" turns the int into its decimal text, so 3 is stored as "3".
                    DBManger.getInstance().saveReadChapterAdRecord(bookId, stage + "");
                }

                @Override
                public void onADReceiv() {
                    hideLoading();
                }

                @Override
                public void onADFailed(String msg) {
                    hideLoading();
                    ArmsUtils.snackbarText("广告加载失败:" + msg);
                }
            });
        }
        // Each tap requests a fresh ad from the same manager.
        rewardVodAdManager.getAppAd();
    }

    @Override
    public void show() {
        super.show();
    }

    private void refreshButtonStatus(boolean timeover) {
        // displayTime is decremented before the test, so a value of 1 becomes 0 and takes the else
        // branch, while 5 becomes 4 and keeps the free-unlock label.
        --displayTime;
        if (!timeover && displayTime > 0) {
            btnRead.setBackgroundColor(Color.parseColor("#00D9CD"));
            btnRead.setClickable(true);
            btnRead.setText("免费解锁新章节");
        } else {
            // Here the label switches to unlocking this chapter, and the ad record is saved
            // immediately, the same write that onReward makes.
            finishShow();
            btnRead.setBackgroundColor(Color.parseColor("#00D9CD"));
            btnRead.setText("解锁本章");
            btnRead.setClickable(true);
            DBManger.getInstance().saveReadChapterAdRecord(bookId, stage + "");
        }
    }

    @Override
    public void adError() {

    }

    @Override
    public void onAdClick() {

    }

    @Override
    public void onClose() {

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void finishShow() {
    }

    @Override
    public void onBackPressed() {
        // Overriding this bypasses Dialog's cancelable check, so back still works despite
        // setCancelable(false). requireNonNull throws if no activity is current.
        finishShow();
        dismiss();
        Objects.requireNonNull(AppManager.getAppManager().getCurrentActivity()).finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        setCancelable(false);
    }

    @OnClick({R.id.btn_read, R.id.tv_vip_channel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_read:
                // A true result from isFastClick drops the tap, on top of the binding's own
                // debouncing.
                if (FastClickGuard.isFastClick()) return;
                showRewardVodDialog();
                break;
            case R.id.tv_vip_channel:
                // Routes by path string through ARouter; the dialog itself stays open.
                ARouter.getInstance().build("/tingshuo/activity/user_vip").navigation();
                break;
        }
    }

    private QMUITipDialog qmuiTipDialog;

    public void showLoading() {
        // The tip dialog is created once and reused by later calls.
        if (qmuiTipDialog == null) {
            QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getContext());
            builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
            qmuiTipDialog = builder.create(true);
        }
        qmuiTipDialog.show();
    }

    public void hideLoading() {
        // Does nothing if showLoading never ran.
        if (qmuiTipDialog != null) {
            qmuiTipDialog.dismiss();
        }
    }
}
