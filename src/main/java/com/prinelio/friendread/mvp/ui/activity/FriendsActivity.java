/*
 * Paged list of the user's friends with pull-to-refresh and scroll-to-load-more. onRefresh and
 * onLoadMoreRequested set pageIndex and ask the presenter for pageSize rows. Results come back
 * through showFriends, which appends or replaces rows, or through onLoadFinished, which treats the
 * request as failed. Both callbacks read pageIndex to tell a refresh from an append. A footer row
 * opens the invite web page, and the rules button opens a WebH5Dialog.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.prinelio.friendread.bean.FriendBean;
import com.prinelio.friendread.contract.FriendView;
import com.prinelio.friendread.di.component.DaggerFriendsComponent;
import com.prinelio.friendread.dialog.WebH5Dialog;
import com.prinelio.friendread.mvp.presenter.FriendsPresenter;
import com.prinelio.friendread.mvp.ui.adapter.FriendAdapter;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.prinelio.friendread.widget.TSPullRefreshLayout;

import java.util.List;

@Route(path = "/tingshuo/activity/friends",extras = 1)
public class FriendsActivity extends BaseActivity<FriendsPresenter> implements FriendView, QMUIPullRefreshLayout.OnPullListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.pull_to_refresh)
    TSPullRefreshLayout pullToRefresh;

    /**
     * 适配器
     */
    FriendAdapter adapter;
    /**
     * 页数
     */
    private int pageIndex = 1;
    /**
     * 每页数量
     */
    private int pageSize = 20;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_friends;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("我的好友");
        initViews();
        // The first load uses the same path as a pull-to-refresh, so it lands in showFriends with
        // pageIndex 1.
        onRefresh();
    }

    @OnClick(R.id.btn_rules)
    public void onViewClicked() {
        WebH5Dialog h5Dialog = new WebH5Dialog(this);
        h5Dialog.show();
    }



    /**
     * 界面初始化
     */
    private void initViews() {
        pullToRefresh.setOnPullListener(this);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(adapter);
        adapter.bindToRecyclerView(rvContent);
        adapter.disableLoadMoreIfNotFullPage();
        // Load-more starts off; showFriends turns it on only after a full page arrives.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, rvContent);
        View footView = getLayoutInflater().inflate(R.layout.item_invitation_footview, rvContent, false);
        // The footer stays below the data rows, and tapping it opens the invite page.
        adapter.addFooterView(footView);
        footView.setOnClickListener(v -> {
            openInviteWebView();
        });
    }


    /**
     * 打开邀请好友页面
     */
    private void openInviteWebView() {
        String token = LoginCacheUtil.getToken();
        // The token is filled in only for account logins; otherwise the parameter is sent empty.
        String url = String.format("https://invite.example/invite.html?tab=%s&token=%s", "0", LoginCacheUtil.isAccountLogin()?token:"");
        ARouter.getInstance()
                .build("/tingshuo/activity/webview")
                .withString("url", url)
                .withString("title", "邀请好友")
                .navigation();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showFriends(List<FriendBean> friends) {
        // Page 1 comes from a refresh, so the spinner ends and old rows are cleared before the new
        // ones are added. Later pages are appended after the load-more state ends.
        if(pageIndex==1){
            pullToRefresh.finishRefresh();
            adapter.getData().clear();

        }else{
            adapter.loadMoreComplete();
        }
        // Example: 20 rows keep load-more enabled, so scrolling requests page 2; 7 rows disable
        // it.
        if(friends.size()<pageSize){
            adapter.setEnableLoadMore(false);
        }else{
            adapter.setEnableLoadMore(true);
        }
        adapter.addData(friends);
    }

    @Override
    public void onLoadFinished(){
        adapter.loadMoreFail();
        // A failed first page ends the refresh and disables load-more. A failed later page rolls
        // pageIndex back so the retry asks for the same page: if page 3 fails, the index returns
        // to 2 and the next request raises it to 3 again.
        if(pageIndex==1){
            pullToRefresh.finishRefresh();
            adapter.setEnableLoadMore(false);
        }else{
            pageIndex--;
        }
    }
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFriendsComponent
                .newBuilder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .injectFriendsActivity(this);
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

    /**
     * Pull offsets are not used; this and onMoveRefreshView exist only to satisfy the listener
     * interface.
     */
    @Override
    public void onMoveTarget(int offset) {
    }

    @Override
    public void onMoveRefreshView(int offset) {
    }


    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so the result callbacks see the page being loaded.
        pageIndex++;
        mPresenter.loadFriends(pageSize,pageIndex);

    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        mPresenter.loadFriends(pageSize,pageIndex);
    }
}
