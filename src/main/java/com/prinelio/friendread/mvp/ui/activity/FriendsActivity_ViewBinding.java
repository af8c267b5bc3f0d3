/*
 * ButterKnife binding for FriendsActivity. The constructor resolves the title, list and
 * pull-to-refresh views by id into the activity's fields. It also routes clicks on the rules
 * button, which has no field of its own, through a debouncing listener to onViewClicked. unbind
 * clears the three fields and the listener, and it throws if called a second time.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qigou.reader.R;
import com.prinelio.friendread.widget.TSPullRefreshLayout;

public class FriendsActivity_ViewBinding implements Unbinder {
    private FriendsActivity target;

    /**
     * The only reference to the rules button, kept so unbind can remove its click listener.
     */
    private View btnRulesView;

    @UiThread
    public FriendsActivity_ViewBinding(final FriendsActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", TSPullRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_rules, "method 'onViewClicked'");
        btnRulesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendsActivity target = this.target;
        // Fails fast on a repeated unbind instead of nulling already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.rvContent = null;
        target.pullToRefresh = null;

        btnRulesView.setOnClickListener(null);
        btnRulesView = null;
    }
}
