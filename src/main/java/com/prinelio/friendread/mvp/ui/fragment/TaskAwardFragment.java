/*
 * Shows a task reward list and a weekly sign-in row, and sends taps to TaskAwardPresenter, which
 * answers through the view callbacks here. setupFragmentComponent has Dagger fill both adapters.
 * lazyLoadData then wires both lists and asks the presenter for all data. The results arrive in
 * showActiveTasks, showSignStatus, showSignNumber and updateTask, which redraw rows, recolor
 * counters and open a reward dialog. hasLoaded, set when task data first arrives, lets later
 * visibility changes start a fresh load.
 */
package com.prinelio.friendread.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.prinelio.friendread.bean.ActiveTaskBean;
import com.prinelio.friendread.bean.EventBusTags;
import com.prinelio.friendread.bean.SignStatusBean;
import com.prinelio.friendread.bean.WeekSignBean;
import com.prinelio.friendread.bean.response.SignNumberResponse;
import com.prinelio.friendread.contract.SignInView;
import com.prinelio.friendread.di.component.DaggerTaskAwardComponent;
import com.prinelio.friendread.di.component.TaskAwardComponent;
import com.prinelio.friendread.dialog.BookTokenGetTip;
import com.prinelio.friendread.lib.qmuiteam.QMUITipDialogHelper;
import com.prinelio.friendread.mvp.presenter.TaskAwardPresenter;
import com.prinelio.friendread.mvp.ui.adapter.AwardTasksAdapter;
import com.prinelio.friendread.mvp.ui.adapter.WeekSignDayAdapater;
import com.prinelio.friendread.utils.DialogFactory;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.prinelio.friendread.widget.NoScrollLinearLayoutManager;
import com.prinelio.friendread.widget.TSPullRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TaskAwardFragment extends BaseLazyLoadFragment<TaskAwardPresenter> implements SignInView, QMUIPullRefreshLayout.OnPullListener {
    /**
     * Stays false until showActiveTasks first delivers data, so a visibility change before then
     * does not start a second load.
     */
    private boolean hasLoaded;

    @BindView(R.id.tv_sign_status)
    TextView tvSignStatus;
    @BindView(R.id.rv_tasks)
    RecyclerView rvTasks;
    @BindView(R.id.pull_to_refresh)
    TSPullRefreshLayout pullToRefresh;

    /**
     * Stays null until setupFragmentComponent injects it, and initRecyclerViews uses it without a
     * null check.
     */
    public AwardTasksAdapter awardTasksAdapter;
    /**
     * Package-visible so the injector in this package can assign it.
     */
    WeekSignDayAdapater weekSignDayAdapter;
    @BindView(R.id.tv_day_tip)
    TextView tvDayTip;
    @BindView(R.id.tv_day_tip_des)
    TextView tvDayTipDes;
    @BindView(R.id.rv_sign_week)
    RecyclerView rvSignWeek;
    @BindView(R.id.layout_task_read_award)
    CardView layoutReadAward;
    @BindView(R.id.tv_read_award_dec)
    TextView tvReadAwardDec;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Passes this fragment to the module, then injects both adapters into this instance.
        TaskAwardComponent.Builder builder = DaggerTaskAwardComponent.builder();
        builder.appComponent(appComponent);
        builder.module(this);
        builder.build().inject(this);
    }

    private void initRecyclerViews() {
        // Lets the refresh layout call onRefresh here when the user pulls.
        pullToRefresh.setOnPullListener(this);
        rvTasks.setLayoutManager(new NoScrollLinearLayoutManager(getContext(), false));
        rvTasks.setAdapter(awardTasksAdapter);
        awardTasksAdapter.bindToRecyclerView(rvTasks);
        awardTasksAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.btn_task_commit) {
                // A signed-out user is sent to the login route instead, and nothing is claimed.
                if (!LoginCacheUtil.isAccountLogin()) {
                    ARouter
                            .getInstance()
                            .build("/tingshuo/activity/login")
                            .navigation();
                    return;
                }
                // The position goes along with the task so updateTask can later replace that same
                // row.
                mPresenter.claimTaskAward(awardTasksAdapter.getItem(position), position);
            }
        });
        // Seven columns put a seven-item week on one row.
        rvSignWeek.setLayoutManager(new GridLayoutManager(getContext(), 7));
        rvSignWeek.setAdapter(weekSignDayAdapter);
        weekSignDayAdapter.bindToRecyclerView(rvSignWeek);
        weekSignDayAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!LoginCacheUtil.isAccountLogin()) {
                ARouter.getInstance()
                        .build("/tingshuo/activity/login")
                        .navigation();
                return;
            }
            WeekSignBean bean = weekSignDayAdapter.getData().get(position);
            // Any status outside these three cases does nothing; only an active day reaches the
            // presenter.
            switch (bean.getStatus()) {
                case WeekSignBean.SIGN_DAY_STATUS_SIGNED:
                    showMessage("已领取");
                    break;
                case WeekSignBean.SIGN_DAY_STATUS_INACTIVE:
                    showMessage("未完成，明天记得来哦");
                    break;
                case WeekSignBean.SIGN_DAY_STATUS_ACTIVE:
                    mPresenter.loadSignNumber();
                    break;
            }
        });
    }

    @Override
    public void showSignMessage(String message) {
        // Makes the card visible on every call, then puts the message in its description.
        layoutReadAward.setVisibility(View.VISIBLE);
        tvReadAwardDec.setText(message);
    }

    QMUITipDialogHelper.TipDialogWrapper tipDialog;

    @Override
    public void showLoading() {
        // The dialog is created on first use and reused by later calls.
        if (tipDialog == null) {
            tipDialog = QMUITipDialogHelper.createForFragment(this);
        }
        tipDialog.show();
    }

    @Override
    public void hideLoading() {
        if (tipDialog != null)
            tipDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showActiveTasks(List<ActiveTaskBean> activeTaskBeans) {
        onDataLoaded();
        awardTasksAdapter.replaceData(activeTaskBeans);
    }

    @Override
    public void showSignStatus(SignStatusBean status) {
        // The texts must be set before highlightText runs, because it reads the view's current
        // text.
        tvDayTip.setText(status.getAttendanceDesc1());
        tvDayTipDes.setText(status.getAttendanceDesc2());
        tvSignStatus.setText(String.format("已领 %s/%s 天", status.getAttendanceNum(), status.getAttendanceConfigNum()));
        // The status bean's reward list is marked in place and then becomes the adapter's new
        // data.
        weekSignDayAdapter.replaceData(markWeekSignStatus(status));
        highlightText("领", "金", tvDayTip);
        highlightText("领", "天", tvSignStatus);
    }

    // Days already signed become claimed (1); the next day becomes claimable (2) unless today is signed.
    private List<WeekSignBean> markWeekSignStatus(SignStatusBean bean) {
        List<WeekSignBean> rewardInfo = bean.getRewardInfo();
        // With seven days and an attendance of 3, days 1 to 3 become signed. Day 4 becomes active
        // unless signed() is true, in which case it keeps its status. Days 5 to 7 are never
        // touched because the loop stops at day 4.
        for (int i = 1; i <= rewardInfo.size(); i++) {
            WeekSignBean weekSignBean = rewardInfo.get(i - 1);
            // With no attendance, the first day becomes active even if signed() is true, and the
            // loop stops at once.
            if (bean.getAttendanceNum() < 1) {
                weekSignBean.setStatus(WeekSignBean.SIGN_DAY_STATUS_ACTIVE);
                break;
            }
            if (i <= bean.getAttendanceNum()) {
                weekSignBean.setStatus(WeekSignBean.SIGN_DAY_STATUS_SIGNED);
            } else {
                if (bean.signed())
                    break;
                weekSignBean.setStatus(WeekSignBean.SIGN_DAY_STATUS_ACTIVE);
                break;
            }
        }
        return rewardInfo;
    }


    // Colors the text between startKey and endKey red.
    private void highlightText(String startKey, String endKey, TextView textView) {
        SpannableStringBuilder ss = new SpannableStringBuilder(textView.getText());
        String text = ss.toString();
        // Traced on "已领 3/7 天": 领 is at index 1 and 天 at index 7, so indices 2 to 6, " 3/7 ", turn
        // red.
        int startIndex = text.indexOf(startKey);
        int endIndex = text.indexOf(endKey);
        // A key that is missing or sits at index 0 leaves the text uncolored; the +1 skips a start
        // key one character long.
        if (startIndex > 0 && endIndex > 0) {
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE50000")), startIndex + 1, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        textView.setText(ss);
    }

    @Override
    public void showSignNumber(SignNumberResponse response) {
        int continuityNum = response.getContinuityNum();
        // The total is fixed at 7 here, while showSignStatus uses the configured count.
        tvSignStatus.setText(String.format("已领 %s/7 天", continuityNum));
        highlightText("领", "天", tvSignStatus);
        // Posts a UserInfoEvent on the default EventBus after the reward arrives.
        EventBus.getDefault().post(new EventBusTags.UserInfoEvent());
        showAwardDialog("获得签到奖励", "+ " + response.getRewardNum() + response.getCoinName());
        // continuityNum counts days from 1, so day 3 maps to row index 2; a count past the list's
        // size leaves the rows as they are.
        if (continuityNum <= weekSignDayAdapter.getData().size()) {
            WeekSignBean bean = weekSignDayAdapter.getData().get(continuityNum - 1);
            bean.setStatus(WeekSignBean.SIGN_DAY_STATUS_SIGNED);
            weekSignDayAdapter.notifyItemChanged(continuityNum - 1);
        }
    }

    @Override
    public void updateTask(ActiveTaskBean task, int position) {
        // Rewrites the bean's status code and label, then replaces the row at the position
        // recorded when the claim started.
        task.setStatus(4);
        task.setStatus_name("已领取");
        awardTasksAdapter.setData(position, task);
        EventBus.getDefault().post(new EventBusTags.UserInfoEvent());
        showAwardDialog("获取任务奖励", "+" + task.getValue());
    }

    /**
     * Sign-in and task rewards share this dialog, with the title sent to setTip and the reward
     * text to setNumberShow.
     */
    private void showAwardDialog(String title, String message) {
        ((BookTokenGetTip) DialogFactory.create(BookTokenGetTip.class).getFragment())
                .setNumberShow(message)
                .setTip(title)
                .loadDialog(getActivity());
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_task_award, container, false);
    }

    public void onDataLoaded() {
        pullToRefresh.finishRefresh();
        hasLoaded = true;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void lazyLoadData() {
        // The lists are wired before the first load so the adapters are attached when data comes
        // back.
        initRecyclerViews();
        onRefresh();
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void onRefresh() {
        // Each refresh reloads everything through the presenter, whether it comes from a pull, the
        // lazy load or the page becoming visible again.
        mPresenter.loadAllData();
    }

    @Override
    public void onMoveTarget(int offset) {

    }

    @Override
    public void onMoveRefreshView(int offset) {

    }

    @Override
    public void onLoadFinished() {
        pullToRefresh.finishRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes each time the page becomes visible again, but only after the first task data
        // has set hasLoaded.
        if (isVisibleToUser && hasLoaded) {
            onRefresh();
        }
    }
}
