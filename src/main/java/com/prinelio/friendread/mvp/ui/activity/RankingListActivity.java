/*
 * Shows rankings as tabs in a ViewPager, with one RankingListFragment for each RankingBean the
 * presenter delivers. initData registers this activity as the status layout's reload listener and
 * starts the first load through onReload. onReload switches the layout to loading and asks the
 * presenter for rankings. showRankings switches to content, rebuilds the titles and fragments, and
 * attaches a fresh adapter. onLoadFinished switches to the error state, from which a reload goes
 * through onReload again. A separate QMUI tip dialog is created lazily for showLoading and
 * hideLoading.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.RankingBean;
import com.prinelio.friendread.contract.RankingView;
import com.prinelio.friendread.di.component.RankingListComponentImpl;
import com.prinelio.friendread.mvp.presenter.RankingListPresenter;
import com.prinelio.friendread.mvp.ui.adapter.ViewPagerAdapter;
import com.prinelio.friendread.mvp.ui.fragment.RankingListFragment;
import com.prinelio.friendread.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tingshuo/activity/book_rank_list")
public class RankingListActivity extends BaseActivity<RankingListPresenter> implements RankingView, RefreshLayout.OnReloadListener{

    /**
     * Filled together in showRankings, index for index, so titles.get(i) labels fragments.get(i).
     */
    private List<Fragment> fragments;
    private List<String> titles;
    /**
     * Built on the first showLoading call and then reused, because hideLoading only hides it.
     */
    private QMUITipDialog tipDialog;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.layout_status)
    RefreshLayout layoutStatus;

    /**
     * Called only from showRankings, after both lists are set. Each reload attaches a new adapter
     * in place of the old one.
     */
    private void setupViewPager() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.setFragments(this.fragments);
        adapter.setTitles(this.titles);
        vpContent.setAdapter(adapter);
        // setupWithViewPager reads the pager's current adapter, so the adapter is set on vpContent
        // before this line.
        tablayout.setupWithViewPager(vpContent);
        // Keeps up to three pages on each side of the current one attached to the pager.
        vpContent.setOffscreenPageLimit(3);
    }

    @Override
    public void showRankings(List<RankingBean> result) {
        // Content is shown even for an empty result, which leaves a pager with no tabs.
        layoutStatus.showContent();
        // New lists are created on each call, so a reload replaces the earlier rankings instead of
        // appending to them.
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        for (RankingBean item : result){
            titles.add(item.getTitle());
            // Each fragment gets its own bean. For example, two beans titled A and B give tabs A
            // and B, each backed by one fragment.
            fragments.add(RankingListFragment.newInstance(item));
        }
        setupViewPager();
    }

    @Override
    public void showBooks(List<BookInfoBean> result) {
        
    }

    @Override
    public void hideLoading() {
        // The field is null before the first showLoading, and a dialog that is already hidden is
        // left alone.
        if (tipDialog != null && tipDialog.isShowing()){
            tipDialog.hide();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText(R.string.ranking_list);
        // Registered before the first load so that the reload action in the error state reaches
        // onReload.
        layoutStatus.setOnReloadingListener(this);
        // The first fetch takes the same path as a user reload.
        onReload();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ranking_list;
    }

    /**
     * Shows the error state with a reload action; onReload is the reload callback registered in
     * initData.
     */
    @Override
    public void onLoadFinished() {
        layoutStatus.showError();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // onReload, reached from initData, calls mPresenter, which is set by this injection.
        RankingListComponentImpl
                .builder()
                .appComponent(appComponent)
                .viewModule(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        // create(false) makes the dialog non-cancelable, so it stays visible until hideLoading
        // hides it.
        if (tipDialog == null) {
            QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
            builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
            tipDialog = builder.create(false);
        }
        tipDialog.show();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void onReload() {
        // This drives the status layout only. The tip dialog appears only if the presenter calls
        // showLoading.
        layoutStatus.showLoading();
        mPresenter.loadRankingList();
    }
}
