/*
 * Shows one list of book stacks. In initData it sets up the RecyclerView, pull-to-refresh, the
 * status layout and the back-to-top button, then asks the presenter for the stacks of its type.
 * The presenter replies through the BookStackView callbacks: showStacks replaces the items list
 * that the adapter reads from, showStack swaps one stack in place, and showStackBooks or
 * showStackEmpty end a load-more page. Taps and row updates come back from the adapter through
 * OnBookListener; they open screens by ARouter path and report ad clicks and ad exposures, and
 * exposures are deduplicated by shouldReportAd. loadMorePage is the page counter: refresh resets
 * it, load-more advances it, and a failed load rolls it back.
 */
package com.prinelio.friendread.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Preconditions;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.prinelio.friendread.OnBookListener;
import com.prinelio.friendread.analytics.StatsReporter;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.BookStackBean;
import com.prinelio.friendread.contract.BookStackView;
import com.prinelio.friendread.di.component.DaggerCommonBookListFragmentComponent;
import com.prinelio.friendread.mvp.presenter.CommonBookListPresenter;
import com.prinelio.friendread.mvp.ui.adapter.BookStackAdapter;
import com.prinelio.friendread.widget.ColorDividerDecoration;
import com.prinelio.friendread.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CommonBookListFragment extends BaseFragment<CommonBookListPresenter> implements BookStackView, QMUIPullRefreshLayout.OnPullListener, OnBookListener, RefreshLayout.OnReloadListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.layout_status)
    RefreshLayout layoutStatus;
    @BindView(R.id.refresh_layout)
    QMUIPullRefreshLayout refreshLayout;
    @BindView(R.id.btn_back_top)
    FloatingActionButton floatingActionButton;
    /**
     * Reads from items. Both are created in initData, so no presenter callback may run before it.
     */
    BookStackAdapter adapter;
    /**
     * List type used when there are no arguments; onCreate replaces it with the value from the
     * arguments.
     */
    private int type = 3;
    /**
     * NONE turns load-more off for this list. Any other value is passed to the presenter as the
     * kind of books to page in.
     */
    private String loadMoreType = BookLoadMoreType.NONE.getValue();
    /**
     * Last page requested by load-more. It is 0 after a refresh, so the first load-more asks for
     * page 1.
     */
    private int loadMorePage = 0;

    //上次广告曝光上报的记录，用于去重
    private String lastAdId;
    private int lastRecommendId;
    private long lastAdShowTime = 0;

    /**
     * Shared with the adapter by reference, so changes show up after a notify call.
     */
    List<MultiItemEntity> items;

    /**
     * Puts the page type and the load-more kind into the arguments, which Android restores when it
     * recreates the fragment.
     */
    public static CommonBookListFragment newInstance(int type, BookLoadMoreType bookLoadMoreType) {
        CommonBookListFragment fragment = new CommonBookListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("load_more_type", bookLoadMoreType.getValue());
        fragment.setArguments(args);
        return fragment;
    }

    public static CommonBookListFragment newInstanceForType(int type) {
        CommonBookListFragment fragment = new CommonBookListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("load_more_type", BookLoadMoreType.NONE.getValue());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_common_book_list, container, false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCommonBookListFragmentComponent
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public void setData(@Nullable Object data) {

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
    public void initData(@Nullable Bundle savedInstanceState) {
        refreshLayout.setOnPullListener(this);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        layoutStatus.setOnReloadingListener(this);

        // Draws a 10dp light grey gap between rows.
        ColorDividerDecoration colorDividerDecoration = new ColorDividerDecoration(0, Color.parseColor("#F3F3F3"), ArmsUtils.dip2px(getContext(), 10.0F), 0, 0);
        rvContent.addItemDecoration(colorDividerDecoration);

        items = new ArrayList<>();
        adapter = new BookStackAdapter(items);
        adapter.setOnBookListener(this);
        rvContent.setAdapter(adapter);
        // The listener is registered now, but load-more stays off until showStacks turns it on for
        // lists whose load-more type is not NONE.
        adapter.setOnLoadMoreListener(this, rvContent);
        adapter.setEnableLoadMore(false);

        // Only book rows open details; other row kinds, such as stacks, ignore the tap.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            MultiItemEntity multiItemEntity = adapter.getItem(position);
            if (multiItemEntity instanceof BookInfoBean) {
                BookInfoBean bookInfoBean = (BookInfoBean) multiItemEntity;
                openBookDetails(bookInfoBean);
            }
        });

        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                // This returns -1 when no row is fully visible, which counts as not being at the
                // top.
                int index = layoutManager.findFirstCompletelyVisibleItemPosition();
                // Scrolling down (dy > 0) always hides the button. Scrolling up or stopping shows
                // it unless row 0 is fully visible.
                if (dy > 0) {
                    //下滑
                    floatingActionButton.hide();
                } else {
                    //不在顶部时显示回到顶部按钮
                    if (index != 0) {
                        floatingActionButton.show();
                    } else {
                        floatingActionButton.hide();
                    }
                }
                LogUtils.debugInfo("书籍列表", "dx: " + dx + " dy: " + dy + " index:" + index);
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        floatingActionButton.setOnClickListener((v -> {
            rvContent.scrollToPosition(0);
        }));

        mPresenter.loadBookStack(type);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Bundle bundle = getArguments();
        // Without arguments the defaults stay: type 3 and load-more off.
        if (bundle == null) {
            return;
        }
        type = bundle.getInt("type", 3);
        loadMoreType = bundle.getString("load_more_type");
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, and showStackEmpty rolls it back if nothing
        // arrives. 20 is the page size that showStackBooks checks against.
        loadMorePage++;
        mPresenter.loadBookInfos(loadMorePage, 20, loadMoreType);
    }

    @Override
    public void onMoveRefreshView(int y) {

    }

    @Override
    public void onMoveTarget(int offset) {

    }

    @Override
    public void onRefresh() {
        // Reset so that load-more starts again from page 1 once the new stacks arrive.
        loadMorePage = 0;
        mPresenter.loadBookStack(type);
    }

    @Override
    public void finishRefresh() {
        // Ends a refresh by switching the status layout to its error view and stopping the pull
        // indicator.
        layoutStatus.showError();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onReload() {
        // A reload from the status layout is handled the same way as a pull refresh.
        loadMorePage = 0;
        onRefresh();
    }

    @Override
    public void showStacks(List<BookStackBean> bookStackBeanList) {
        // A null or empty result shows the empty view after the content view. The list is still
        // cleared, so old stacks do not remain.
        layoutStatus.showContent();
        if (bookStackBeanList == null || bookStackBeanList.isEmpty()) {
            layoutStatus.showEmpty();
        }
        items.clear();
        if (bookStackBeanList != null) {
            items.addAll(bookStackBeanList);
        }
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        // Load-more is turned on only for lists with a load-more type. Its state is reset so that
        // the footer can fire again.
        if (!TextUtils.equals(loadMoreType, BookLoadMoreType.NONE.getValue())) {
            adapter.setEnableLoadMore(true);
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showStack(BookStackBean bookStackBean) {
        // Finds the stack with equals. A stack that is no longer in the list is ignored; otherwise
        // only that row is replaced.
        int index = adapter.getData().indexOf(bookStackBean);
        if (index < 0) {
            return;
        }
        adapter.setData(index, bookStackBean);
    }

    @Override
    public void showStackEmpty() {
        // Undoes the increment from onLoadMoreRequested, so the retry asks for the same page.
        loadMorePage--;
        adapter.loadMoreFail();
    }

    @Override
    public void showStackBooks(List<BookInfoBean> bookInfoBeans) {
        adapter.addData(bookInfoBeans);
        // A short page ends paging. For example, 12 books against a page size of 20 calls
        // loadMoreEnd, and the footer stops asking; exactly 20 means more may follow.
        if (bookInfoBeans.size() < 20) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onBookOpen(BookInfoBean bookInfoBean, BookStackBean bookStackBean) {
        // Ad rows open the ad page and report a click; all other rows open book details.
        if (bookInfoBean.getType() == BookInfoBean.TYPE_DATA_AD) {
            openAdPage(bookInfoBean, bookStackBean);
        } else {
            openBookDetails(bookInfoBean);
        }
    }

    private void openBookDetails(BookInfoBean bookInfoBean) {
        // Passes the whole book as a Parcelable extra under the key book.
        ARouter.getInstance().build("/tingshuo/activity/book_details").withParcelable("book", bookInfoBean).navigation();
    }

    private void openAdPage(BookInfoBean bookInfoBean, BookStackBean bookStackBean) {
        // Passes the ad URL, the stack and ad ids as strings, no ad position id, and a fixed SDK
        // code string to the web view screen. The click is reported with action "2", while
        // exposures in onBookUpdate use "1".
        ARouter.getInstance().build("/tingshuo/activity/webview")
                .withString("url", bookInfoBean.getAds_url())
                .withString("type", "type_ad")
                .withString("k_directory_id", bookStackBean.getRecommend_id() + "")
                .withString("k_ad_id", bookInfoBean.getAds_id())
                .withString("k_ad_position_id", null)
                .withString("k_ad_sdk_code", "youdu")
                .navigation();
        //上报点击广告
        StatsReporter.getInstance().reportUserAction(bookStackBean.getRecommend_id() + "", bookInfoBean.getAds_id(), "2", null, "youdu");
    }

    @Override
    public void onItemClick(BookItem item) {
        // SERIAL and FINISH open the same screen, told apart by type 4 or 5 and a title string.
        // Any other item does nothing.
        switch (item) {
            case CLASSITY:
                ARouter.getInstance().build("/tingshuo/activity/book_classify").navigation();
                break;
            case SERIAL:
                ARouter.getInstance().build("/tingshuo/activity/book_vip")
                        .withString("title", getString(R.string.home_action_series))
                        .withInt("type", 4)
                        .navigation();
                break;
            case RANKINGLIST:
                ARouter.getInstance().build("/tingshuo/activity/book_rank_list").navigation();
                break;
            case FINISH:
                ARouter.getInstance().build("/tingshuo/activity/book_vip")
                        .withString("title", getString(R.string.home_action_finish))
                        .withInt("type", 5)
                        .navigation();
                break;
            default:
                break;
        }
    }

    @Override
    public void onStackChange(BookStackBean bookStackBean) {
        // MORE opens the full list for this stack by its name and id. REFRESH asks the presenter
        // for the stack's next page. Any other operation is ignored.
        if (BookStackBean.TYPE_OPERATION_MORE == bookStackBean.getRecommend_operation()) {
            ARouter.getInstance().build("/tingshuo/activity/book_list")
                    .withString("title", bookStackBean.getRecommend_name())
                    .withString("k_params", bookStackBean.getRecommend_id() + "")
                    .navigation();
        } else if (BookStackBean.TYPE_OPERATION_REFRESH == bookStackBean.getRecommend_operation()) {
            mPresenter.requestNextPage(bookStackBean);
        }
    }

    /**
     * Runs when a book row is updated. It reports an ad exposure only for rows with an ad id, only
     * while this fragment's activity is the top activity, and only if shouldReportAd agrees.
     */
    @Override
    public void onBookUpdate(BookInfoBean bookInfoBean, BookStackBean bookStackBean) {
        //上报曝光广告
        if (!TextUtils.isEmpty(bookInfoBean.getAds_id()) && Objects.equals(getActivity(), AppManager.getAppManager().getTopActivity())) {
            if (shouldReportAd(bookInfoBean, bookStackBean)) {
                StatsReporter.getInstance().reportUserAction(bookStackBean.getRecommend_id() + "", bookInfoBean.getAds_id(), "1", null, "youdu");
            }
        }
    }

    /**
     * 是否应该上报广告
     */
    private boolean shouldReportAd(BookInfoBean bookInfoBean, BookStackBean bookStackBean) {
        // Returns true only when the exposure is not a repeat of the same ad in the same stack
        // within one second, and the stack's position is on screen.
        if (bookInfoBean == null || bookStackBean == null) {
            return false;
        }
        long showTime = System.currentTimeMillis();
        // The stack's list position, used below for the on-screen check.
        int position = bookStackBean.getPositon();
        // 同一广告 1000ms 内重复曝光，则不上报
        if ((showTime - lastAdShowTime < 1000)
                && (TextUtils.equals(lastAdId, bookInfoBean.getAds_id()))
                && (lastRecommendId == bookStackBean.getRecommend_id())) {
            return false;
        }
        // The record is updated before the visibility check, so even an off-screen update restarts
        // the one-second window. Example with one ad in one stack, updated at 0, 400, 800 and 1200
        // ms: the updates at 400 and 800 return early, and at 1200 the gap is 1200 - 0 = 1200, so
        // it passes and becomes the new record.
        lastAdShowTime = showTime;
        lastAdId = bookInfoBean.getAds_id();
        lastRecommendId = bookStackBean.getRecommend_id();

        if (rvContent == null || rvContent.getLayoutManager() == null) {
            return false;
        }
        if (rvContent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager lm = (LinearLayoutManager) rvContent.getLayoutManager();
            int mFirstPos = lm.findFirstVisibleItemPosition();
            int mLastPos = lm.findLastVisibleItemPosition();
            LogUtils.debugInfo("snow_ad", "position:" + position + "first:" + mFirstPos + "last:" + mLastPos);
            // Reports if the position lies between the first and last visible rows, inclusive, or
            // if both are -1, meaning the layout shows no rows yet.
            if ((position >= mFirstPos && position <= mLastPos)
                    || (mFirstPos == -1 && mLastPos == -1)) {
                return true;
            }
        }
        // Layout managers other than LinearLayoutManager never lead to a report.
        return false;

    }
}
