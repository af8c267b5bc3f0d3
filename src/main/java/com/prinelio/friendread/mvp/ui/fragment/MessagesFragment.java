/*
 * Shows one type of notice message as a pull-to-refresh list with paging; the type comes from the
 * "type" argument. lazyLoadData sets up the list and listeners, then onRefresh asks the presenter
 * for page 1. Later pages are requested as the list reaches its end. The presenter answers through
 * showNotices on success and finishRefresh on failure, and both read the shared page counter to
 * decide whether to replace the list, append to it or roll the counter back. Clicking a notice
 * marks it read locally, reports it to the presenter and, for some types, opens a screen chosen by
 * its tag or its source comment.
 */
package com.prinelio.friendread.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.prinelio.friendread.bean.BaseNoticeMessageBean;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookCommentBean;
import com.prinelio.friendread.bean.LikeMessageBean;
import com.prinelio.friendread.contract.NoticeView;
import com.prinelio.friendread.di.component.DaggerMyMessageComponent;
import com.prinelio.friendread.di.component.MyMessageComponent;
import com.prinelio.friendread.mvp.presenter.MyMessagePresenter;
import com.prinelio.friendread.mvp.ui.activity.MyMessageActivity;
import com.prinelio.friendread.mvp.ui.adapter.NoticeMessageAdapter;
import com.prinelio.friendread.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MessagesFragment extends BaseLazyLoadFragment<MyMessagePresenter> implements NoticeView, QMUIPullRefreshLayout.OnPullListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * page is 1-based and goes up by one for each load-more. pageSize is both the request size and
     * the threshold showNotices uses to tell a full page from the last one.
     */
    private int page = 1, pageSize = 20;
    private int messageType = 1; // 消息类型，取自参数 "type"

    @Inject
    NoticeMessageAdapter noticeAdapter;
    @BindView(R.id.refresh_layout)
    QMUIPullRefreshLayout pullToRefresh;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.layout_status)
    RefreshLayout rvResultSmartTips;


    /**
     * onCreate reads the type back from these arguments, so the fragment is meant to be created
     * through this method.
     */
    public static MessagesFragment newInstance(int type) {
        MessagesFragment fragment = new MessagesFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupListeners() {
        pullToRefresh.setOnPullListener(this);
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvContent.setAdapter(noticeAdapter);
        // Binding comes before disableLoadMoreIfNotFullPage, which works on the bound
        // RecyclerView.
        noticeAdapter.bindToRecyclerView(rvContent);
        noticeAdapter.disableLoadMoreIfNotFullPage();
        // Load-more starts off; showNotices turns it on once a full page arrives.
        noticeAdapter.setEnableLoadMore(false);
        noticeAdapter.setOnItemClickListener((adapter, view, position) -> {
            BaseNoticeMessageBean item = (BaseNoticeMessageBean) adapter.getItem(position);
            // The item is marked read in memory and redrawn before the presenter call, so the row
            // changes at once.
            item.setIs_read("1");
            noticeAdapter.notifyDataSetChanged();
            mPresenter.sendMessage(item.getId(), item.getMsg_type());
            // Type 1 routes by the message tag, and tags other than the two listed only mark the
            // item read.
            if (1 == messageType) {
                switch (item.getMsg_tag()) {
                    case "wallet":
                        ARouter.getInstance().build("/tingshuo/activity/user_my_wallet").navigation();
                        break;
                    case "withdraw":
                        ARouter.getInstance().build("/tingshuo/activity/user_wallet_withdraw_record").navigation();
                        break;
                    default:
                        break;
                }
            } else if (2 == messageType || 3 == messageType) {
                // For types 2 and 3 the list items must be LikeMessageBean, or this cast throws.
                LikeMessageBean data = (LikeMessageBean) item;
                // Only the book id and comment id are filled in, and the tab type is passed
                // alongside as "type".
                BookCommentBean bookCommentBean = new BookCommentBean();
                bookCommentBean.setBook_id(data.getMsg_source_book_id());
                bookCommentBean.setId(data.getMsg_source_comment_id());
                ARouter.getInstance().build("/tingshuo/activity/book_ review_details")
                        .withParcelable("book_comment", bookCommentBean)
                        .withInt("type", messageType)
                        .navigation();
            }

        });
        noticeAdapter.setOnLoadMoreListener(this, rvContent);

    }

    @Override
    public void removeNotice(int position) {
        // Empties the whole list and switches to the empty state.
        noticeAdapter.getData().clear();
        noticeAdapter.notifyDataSetChanged();
        rvResultSmartTips.showEmpty();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_message, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void lazyLoadData() {
        // Adapter and listeners are set up before the first request, so results arrive at an
        // attached adapter.
        setupListeners();
        onRefresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Falls back to type 1 when the argument is missing.
        messageType = getArguments().getInt("type", 1);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Item id 2 is the id that onOptionsItemSelected checks for.
        menu.add(0, 2, 0, "清空").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Item 2 ("清空") deletes every message of this tab's type on the server, then empties the list.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 2) {
            // Passes only the tab's type to the presenter, not any item ids.
            mPresenter.markMessageRead(messageType);
        }
        // Always defers to super, even after handling id 2.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request. If the request fails, finishRefresh lowers it again:
        // page 3 fails, the counter returns to 2, and the next load-more asks for 3 again.
        page++;
        mPresenter.loadNotices(pageSize, page, messageType);
    }

    @Override
    public void onMoveRefreshView(int distance) {

    }

    @Override
    public void onMoveTarget(int offset) {

    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes showNotices replace the list instead of appending to it.
        page = 1;
        mPresenter.loadNotices(pageSize, page, messageType);
    }

    @Override
    public void finishRefresh() {
        // Ends any load-more indicator on every failure, the first page included.
        noticeAdapter.loadMoreFail();
        // A failed first page stops the pull animation, shows the error state and turns paging
        // off.
        if (page == 1) {
            pullToRefresh.finishRefresh();
            rvResultSmartTips.showError();
            noticeAdapter.setEnableLoadMore(false);
        } else {
            page--;
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        MyMessageComponent.Builder builder = DaggerMyMessageComponent.builder();
        builder.appComponent(appComponent);
        builder.module(this);
        builder.build().inject(this);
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
    public void showResult(BaseResponse data) {
        // The result is forwarded only when the host is MyMessageActivity; otherwise it is
        // dropped.
        FragmentActivity activity = getActivity();
        if (activity instanceof MyMessageActivity) {
            ((MyMessageActivity) activity).setMessageData((ArrayList) data.data);
        }
    }

    @Override
    public void showNotices(List<BaseNoticeMessageBean> data) {
        // On page 1 the old rows are cleared and the pull animation stops. The empty state
        // replaces content only when nothing came back.
        if (page == 1) {
            pullToRefresh.finishRefresh();
            rvResultSmartTips.showContent();
            noticeAdapter.getData().clear();
            if (data.isEmpty()) {
                rvResultSmartTips.showEmpty();
            }
        } else {
            noticeAdapter.loadMoreComplete();
        }
        // A short page marks the end: 20 of 20 keeps load-more on, while 13 of 20 turns it off. An
        // exactly full last page leaves it on until the next request returns fewer.
        if (data.size() < pageSize) {
            noticeAdapter.setEnableLoadMore(false);
        } else {
            noticeAdapter.setEnableLoadMore(true);
        }
        // Appends after the clear done on page 1, so the first page replaces the list and later
        // pages extend it.
        noticeAdapter.addData(data);
    }
}
