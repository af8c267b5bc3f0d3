/*
 * Connects TaskAwardFragment's eight view fields to views found under a root view, and later
 * disconnects them. The constructor looks up each view by id and stores it on the target. unbind
 * clears the same fields, and it can run only once per binding because it drops the target first.
 */
package com.prinelio.friendread.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qigou.reader.R;
import com.prinelio.friendread.widget.TSPullRefreshLayout;

public class TaskAwardFragment_ViewBinding implements Unbinder {
    private TaskAwardFragment target;

    @UiThread
    public TaskAwardFragment_ViewBinding(TaskAwardFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view has another
        // type, and the quoted field name appears in that error.
        target.tvSignStatus = Utils.findRequiredViewAsType(source, R.id.tv_sign_status, "field 'tvSignStatus'", TextView.class);
        target.rvTasks = Utils.findRequiredViewAsType(source, R.id.rv_tasks, "field 'rvTasks'", RecyclerView.class);
        target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", TSPullRefreshLayout.class);
        target.tvDayTip = Utils.findRequiredViewAsType(source, R.id.tv_day_tip, "field 'tvDayTip'", TextView.class);
        target.tvDayTipDes = Utils.findRequiredViewAsType(source, R.id.tv_day_tip_des, "field 'tvDayTipDes'", TextView.class);
        target.rvSignWeek = Utils.findRequiredViewAsType(source, R.id.rv_sign_week, "field 'rvSignWeek'", RecyclerView.class);
        target.layoutReadAward = Utils.findRequiredViewAsType(source, R.id.layout_task_read_award, "field 'layoutReadAward'", CardView.class);
        target.tvReadAwardDec = Utils.findRequiredViewAsType(source, R.id.tv_read_award_dec, "field 'tvReadAwardDec'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskAwardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target before clearing makes any second unbind fail the check above.
        this.target = null;

        // Nulling every bound field lets the fragment outlive its view without keeping the old
        // views.
        target.tvSignStatus = null;
        target.rvTasks = null;
        target.pullToRefresh = null;
        target.tvDayTip = null;
        target.tvDayTipDes = null;
        target.rvSignWeek = null;
        target.layoutReadAward = null;
        target.tvReadAwardDec = null;
    }
}
