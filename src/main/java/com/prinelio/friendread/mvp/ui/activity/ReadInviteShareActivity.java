/*
 * Loads an invite image through the presenter, displays it, and shares it to one of four platforms
 * through the Umeng share SDK. The first load and every pull-to-refresh both go through onRefresh,
 * which ends the pull indicator and requests the image again. showBitmap stores the image that
 * shareTo later sends. On a successful share, shareListener reports analytics, returns the launch
 * extra "k_params" to the caller with RESULT_OK, and finishes the screen. onActivityResult
 * forwards every result to UMShareAPI.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.prinelio.friendread.analytics.EventNames;
import com.prinelio.friendread.analytics.StatsReporter;
import com.prinelio.friendread.contract.BitmapView;
import com.prinelio.friendread.di.component.DaggerReadInviteShareComponent;
import com.prinelio.friendread.mvp.presenter.ReadInviteSharePresenter;
import com.prinelio.friendread.utils.FastClickGuard;
import com.prinelio.friendread.widget.TSPullRefreshLayout;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/tingshuo/activity/invite_share", extras = 1)
public class ReadInviteShareActivity extends BaseActivity<ReadInviteSharePresenter>
        implements BitmapView, QMUIPullRefreshLayout.OnPullListener {

    /**
     * Holds the last non-null image passed to showBitmap. shareTo refuses to share while it is
     * null.
     */
    private Bitmap inviteBitmap;
    /**
     * Read from the launch intent's "k_params" extra, defaulting to 0, and sent back unchanged
     * when a share succeeds.
     */
    private int resultParam;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_share_wechat)
    TextView tvShareWechat;
    @BindView(R.id.tv_share_qq)
    TextView tvShareQq;
    @BindView(R.id.tv_share_circle_friends)
    TextView tvShareCircleFriends;
    @BindView(R.id.tv_share_circle_of_qq_space)
    TextView tvShareCircleOfQqSpace;
    @BindView(R.id.pull_to_refresh)
    TSPullRefreshLayout pullToRefresh;

    /**
     * onStart reports the click event and onResult reports the success event, each with the
     * platform name. Errors and cancels do nothing and leave the screen open.
     */
    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            reportShare(EventNames.inviteButtonClick, share_media.getName());
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            reportShare(EventNames.inviteSucceedToast, platform.getName());
            ArmsUtils.snackbarText("分享成功");
            // The caller receives RESULT_OK with the same value it passed. For example, a launch
            // with 5 returns 5.
            Intent intent = new Intent();
            intent.putExtra("k_params", resultParam);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            //分享失败的时候回调
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            //分享取消的时候回调
        }
    };

    /**
     * Sends the fixed code 1104 and page "read" with the platform name as "means". The action
     * passed in names the event.
     */
    private void reportShare(String action, String means){
        Map<String, String> params = new HashMap<String, String>();
        params.put("code", "1104");
        params.put("means", means);
        params.put("page", "read");
        StatsReporter.getInstance().reportEvent(action, params);
    }

    private void initView() {
        // From now on a user pull calls onRefresh.
        pullToRefresh.setOnPullListener(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("");
        this.resultParam = getIntent().getIntExtra("k_params", 0);
        initView();
        // The first load uses the refresh path, so a later manual pull repeats exactly the same
        // steps.
        onRefresh();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_read_invite_share;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first. Then UMShareAPI receives the same request code, result code and data,
        // which the Umeng SDK uses to report share outcomes through shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRefresh() {
        // Called here only to end the pull indicator. The old inviteBitmap stays usable for
        // sharing until a new image arrives.
        onBitmapLoadFailed();
        mPresenter.loadShareBitmap();
    }

    @OnClick({R.id.tv_share_circle_of_qq_space, R.id.tv_share_circle_friends, R.id.tv_share_qq,
            R.id.tv_share_wechat})
    public void onViewClicked(View view) {
        // Each share view maps to one platform: QQ space to QZONE, circle of friends to
        // WEIXIN_CIRCLE, QQ to QQ, and WeChat to WEIXIN.
        switch (view.getId()) {
            case R.id.tv_share_circle_of_qq_space:
                shareTo(SHARE_MEDIA.QZONE);
                break;
            case R.id.tv_share_circle_friends:
                shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.tv_share_qq:
                shareTo(SHARE_MEDIA.QQ);
                break;
            case R.id.tv_share_wechat:
                shareTo(SHARE_MEDIA.WEIXIN);
                break;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // This injection sets mPresenter, which onRefresh calls during initData.
        DaggerReadInviteShareComponent.builder()
                .appComponent(appComponent)
                .viewModule(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void onBitmapLoadFailed() {
        // Besides load failures, onRefresh calls this at the start of every refresh. It only ends
        // the pull indicator and leaves inviteBitmap as it is.
        pullToRefresh.finishRefresh();
    }

    @Override
    public void showBitmap(Bitmap bitmap) {
        // A null image keeps the previous inviteBitmap and only shows a message.
        if (bitmap == null) {
            showMessage("获取邀请码失败");
            return;
        }
        this.inviteBitmap = bitmap;
        ivImg.setImageBitmap(bitmap);
    }

    private void shareTo(SHARE_MEDIA shareMedia){
        // Rapid repeat taps are dropped before anything else, on top of ButterKnife's debouncing.
        if (FastClickGuard.isFastClick()) return;

        // Sharing needs a loaded image. Until showBitmap receives one, each tap only shows a retry
        // message.
        if (inviteBitmap == null){
            showMessage("宣传页加载失败，请刷新重试！");
            return;
        }

        UMImage image = new UMImage(this, inviteBitmap);
        // The same UMImage serves as its own thumbnail.
        image.setThumb(image);
        // The outcome is reported later through shareListener, not by this call.
        new ShareAction(this).setPlatform(shareMedia)//传入平台
                .setCallback(shareListener)//回调监听器
                .withMedia(image)
                .share();
    }

    @Override
    public void onMoveTarget(int offset) {

    }

    @Override
    public void onMoveRefreshView(int offset) {

    }
}
