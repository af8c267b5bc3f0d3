/*
 * Lists the user's withdrawal records page by page, with pull-to-refresh and load-more. initData
 * sets up the list and requests the first page through the presenter. The presenter answers with
 * showWithdrawRecords, or with onLoadFinished, which this class treats as a failed load. pageNum
 * is shared by all of these methods and tells them which page an answer belongs to. A reply with a
 * full pageSize of rows turns load-more on and a shorter one turns it off. Tapping a row opens the
 * detail screen with that record; tapping its btn_result child opens a separate route.
 */
package com.prinelio.friendread.mvp.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.prinelio.friendread.bean.WithdrawRecordBean;
import com.prinelio.friendread.di.component.DaggerMyWalletWithdrawRecordComponent;
import com.prinelio.friendread.mvp.presenter.MyWalletWithdrawRecordPresenter;
import com.prinelio.friendread.mvp.ui.adapter.WithdrawRecordAdapter;
import com.prinelio.friendread.contract.WithdrawRecordView;
import com.prinelio.friendread.widget.RefreshLayout;
import com.prinelio.friendread.widget.TSPullRefreshLayout;

import java.util.List;

import javax.inject.Inject;

/**
 * 提现记录
 */
@Route(path = "/tingshuo/activity/user_wallet_withdraw_record", extras = 1)
public class MyWalletWithdrawRecordActivity extends BaseActivity<MyWalletWithdrawRecordPresenter>
  implements WithdrawRecordView, QMUIPullRefreshLayout.OnPullListener, BaseQuickAdapter.RequestLoadMoreListener {

  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;
  @BindView(R.id.rv_content)
  RecyclerView rvContent;
  @BindView(R.id.rv_result_smart_tips)
  RefreshLayout rvResultSmartTips;
  @BindView(R.id.pull_to_refresh)
  TSPullRefreshLayout pullToRefresh;

  @Inject
  WithdrawRecordAdapter recordAdapter;

  // 页码
  private int pageNum = 1;
  // 每页数量
  private int pageSize = 20;

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_my_wallet_withdraw_record;
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    DaggerMyWalletWithdrawRecordComponent
      .builder()
      .appComponent(appComponent)
      .activity(this)
      .build()
      .inject(this);
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    toolbarTitle.setText("我要提现");
    initRecyclerView();

    // The first load goes through onRefresh, so pageNum is reset to 1 just as it is for a pull.
    onRefresh();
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
  public void launchActivity(@NonNull Intent intent) {
    Preconditions.checkNotNull(intent);
    ArmsUtils.startActivity(intent);
  }

  @Override
  public void killMyself() {
    finish();
  }

  private void initRecyclerView() {
    pullToRefresh.setOnPullListener(this);
    rvContent.setLayoutManager(new LinearLayoutManager(this));
    rvContent.setAdapter(recordAdapter);
    recordAdapter.bindToRecyclerView(rvContent);
    // Load-more starts off and is switched on only by showWithdrawRecords, once a full page
    // arrives.
    recordAdapter.disableLoadMoreIfNotFullPage();
    recordAdapter.setEnableLoadMore(false);
    recordAdapter.setOnLoadMoreListener(this, rvContent);

    recordAdapter.setOnItemClickListener((adapter, view, position) -> {
      // The row's record is sent as a parcelable under bean_data, the key the detail screen reads.
      WithdrawRecordBean bean = (WithdrawRecordBean) adapter.getData().get(position);
      ARouter.getInstance().build("/tingshuo/activity/user_wallet_withdraw_info")
        .withParcelable("bean_data", bean)
        .navigation();
    });

    recordAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      int id = view.getId();
      if (id == R.id.btn_result) {
        ARouter.getInstance().build("/tingshuo/activity/user_wallet_withdraw_EEROR").navigation();
      }
    });
  }

  @Override
  public void showWithdrawRecords(List<WithdrawRecordBean> list) {
    // Page 1 means a refresh: the old rows are cleared before the new ones are added, and the
    // empty view replaces the content when nothing came back.
    if (pageNum == 1) {
      pullToRefresh.finishRefresh();
      rvResultSmartTips.showContent();
      recordAdapter.getData().clear();

      if (list.isEmpty()) {
        rvResultSmartTips.showEmpty();
      }
    } else {
      recordAdapter.loadMoreComplete();
    }

    // With pageSize 20, a 20-row reply keeps load-more on and a 7-row reply turns it off. If the
    // last page happens to hold exactly 20 rows, one more request is sent; it returns 0 rows and
    // then disables load-more.
    if (list.size() < pageSize) {
      recordAdapter.setEnableLoadMore(false);
    } else {
      recordAdapter.setEnableLoadMore(true);
    }

    // Appends to the rows already held; on page 1 the list was cleared above, so this replaces
    // them.
    recordAdapter.addData(list);
  }

  @Override
  public void onMoveTarget(int offset) {

  }

  @Override
  public void onMoveRefreshView(int offset) {

  }

  @Override
  public void onRefresh() {
    // Resetting the counter before the request makes the reply take the page-1 branch in both
    // showWithdrawRecords and onLoadFinished.
    pageNum = 1;
    mPresenter.loadWithdrawRecords(pageSize, pageNum);
  }

  @Override
  public void onLoadMoreRequested() {
    // The counter is raised before the request so the reply takes the later-page branch.
    // onLoadFinished lowers it on failure, so a retry asks for the same page again.
    pageNum++;
    mPresenter.loadWithdrawRecords(pageSize, pageNum);
  }

  @Override
  public void onLoadFinished() {
    // loadMoreFail is called for both cases. On page 1 the error view is shown and load-more is
    // then turned off until a later successful refresh turns it back on.
    recordAdapter.loadMoreFail();
    if (pageNum == 1) {
      pullToRefresh.finishRefresh();
      rvResultSmartTips.showError();
      recordAdapter.setEnableLoadMore(false);
    } else {
      pageNum--;
    }
  }
}
