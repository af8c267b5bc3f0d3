/*
 * Lists books for a genre or for a query string passed in the launching intent, one page at a
 * time, with extra items mixed into the first page. initData checks the extras, sets up the list
 * and calls onRefresh, which asks the presenter for page 1 and for the extra items. The presenter
 * answers through showBooks, or through onLoadFinished, which handles a failed load. pageIndex is
 * the shared state that tells those callbacks whether they are handling a refresh or a load-more.
 * After page 1 is added, insertAdItems places whatever sits in pendingItems between the books.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.GenreBean;
import com.prinelio.friendread.contract.BookListView;
import com.prinelio.friendread.di.component.BookListComponentImpl;
import com.prinelio.friendread.mvp.presenter.BookListPresenter;
import com.prinelio.friendread.mvp.ui.adapter.BookWithAdListMultiAdapter;
import com.prinelio.friendread.widget.ColorDividerDecoration;
import com.prinelio.friendread.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tingshuo/activity/book_list")
public class BookListActivity extends BaseActivity<BookListPresenter> implements BookListView, QMUIPullRefreshLayout.OnPullListener, BaseQuickAdapter.RequestLoadMoreListener, RefreshLayout.OnReloadListener {

    @BindView(R.id.pull_to_refresh)
    QMUIPullRefreshLayout pullToRefresh;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.rv_result_smart_tips)
    RefreshLayout rvResultSmartTips;

    /**
     * Not created in this class; it must be set before initData runs, because setupRecyclerView
     * and every callback use it.
     */
    BookWithAdListMultiAdapter bookAdapter;
    private GenreBean genreBean;
    private String title;
    /**
     * 1-based page of the latest request; the value 1 makes the callbacks treat a result as a
     * refresh that replaces the list.
     */
    private int pageIndex = 1;
    /**
     * A page shorter than this means there is nothing more to load.
     */
    private int pageSize = 20;
    /**
     * When non-empty, this takes priority over genreBean for both the title and the book query.
     */
    private String kParams;

    /**
     * Items waiting to be placed into the first page; insertAdItems empties it after each attempt,
     * so a batch is placed at most once.
     */
    List<MultiItemEntity> pendingItems = new ArrayList<MultiItemEntity>();
    /**
     * Collects each whole batch handed to insertAdItems, including items that did not fit into the
     * list.
     */
    List<MultiItemEntity> insertedItems = new ArrayList<MultiItemEntity>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_book_list;
    }


    private void setupRecyclerView() {
        pullToRefresh.setOnPullListener(this);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.addItemDecoration(new ColorDividerDecoration(0, "#E4E6F0", 1, 0, 0));
        rvContent.setAdapter(bookAdapter);
        bookAdapter.bindToRecyclerView(rvContent);
        // Load-more stays off until showBooks receives a full page.
        bookAdapter.disableLoadMoreIfNotFullPage();
        bookAdapter.setEnableLoadMore(false);
        bookAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only book entries open the details screen; any other entity in the list, such as an
            // inserted item, is ignored on click.
            Object item = bookAdapter.getData().get(position);
            if (item instanceof BookInfoBean) {
                BookInfoBean info = (BookInfoBean) item;
                ARouter.getInstance().
                        build("/tingshuo/activity/book_details")
                        .withParcelable("book", info)
                        .navigation();
            }
        });
        bookAdapter.setOnLoadMoreListener(this, rvContent);
    }


    // Inserts the pending items at positions 4, 9, 14, 19 and 24 of the first page
    private void insertAdItems() {
        if (pendingItems == null || pendingItems.isEmpty()) {
            return;
        }
        // Each insertion shifts the later books by one place, so four books separate consecutive
        // inserted items. With a 20-book page, inserting at 4 gives 21 entries, at 9 gives 22, at
        // 14 gives 23 and at 19 gives 24; the last goes to index 24, which equals the size, so it
        // is appended after the final book.
        List<MultiItemEntity> list = bookAdapter.getData();
        if (list.isEmpty() ||list.size() < 5) {
            return;
        }
        MultiItemEntity fifthItem = bookAdapter.getItem(4);
        if(!(fifthItem instanceof BookInfoBean)){
            return;
        }
        insertedItems.addAll(pendingItems);

        bookAdapter.addData(4,pendingItems.get(0));
        // A shorter list or a smaller batch ends the insertion here, and the clear drops the rest
        // of the batch.
        if(bookAdapter.getData().size() > 9 && pendingItems.size() > 1){
            bookAdapter.addData(9,pendingItems.get(1));
        }else{
            pendingItems.clear();
            return;
        }
        if(bookAdapter.getData().size() > 14 && pendingItems.size() > 2){
            bookAdapter.addData(14,pendingItems.get(2));
        }else{
            pendingItems.clear();
            return;
        }
        if(bookAdapter.getData().size() > 19 && pendingItems.size() > 3){
            bookAdapter.addData(19,pendingItems.get(3));
        }else{
            pendingItems.clear();
            return;
        }
        // Uses >= rather than >, so the fifth item may land at the very end of the list.
        if(bookAdapter.getData().size() >= 24 && pendingItems.size() > 4){
            bookAdapter.addData(24,pendingItems.get(4));
        }
        pendingItems.clear();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        genreBean = getIntent().getParcelableExtra("genrebean");
        title = getIntent().getStringExtra("title");
        kParams = getIntent().getStringExtra("k_params");
        // With neither source there is nothing to query, so the screen closes at once.
        if (genreBean == null && TextUtils.isEmpty(kParams)) {
            finish();
            return;
        }
        if (!TextUtils.isEmpty(kParams)) {
            // The title extra is only read when kParams is set; with a genre the genre's category
            // name is shown instead.
            toolbarTitle.setText(title);
        } else {
            toolbarTitle.setText(genreBean.getCategory_name());
        }
        rvResultSmartTips.setOnReloadingListener(this);
        // The list must be set up before onRefresh, because its results are written into
        // bookAdapter.
        setupRecyclerView();
        onRefresh();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request; onLoadFinished lowers it again if this page fails, so the
        // same page is requested next time.
        pageIndex++;
        if (!TextUtils.isEmpty(kParams)) {
            mPresenter.loadBooksByParams(kParams, pageIndex, pageSize);
        } else {
            mPresenter.loadBooksByGenre(genreBean, pageIndex, pageSize);
        }

    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes showBooks clear the old rows and run the insertion of pending items
        // again.
        pageIndex = 1;
        if (!TextUtils.isEmpty(kParams)) {
            mPresenter.loadBooksByParams(kParams, pageIndex, pageSize);
            mPresenter.loadAds(this);
        } else {
            mPresenter.loadBooksByGenre(genreBean, pageIndex, pageSize);
            mPresenter.loadAds(this);
        }
    }

    @Override
    public void onMoveTarget(int movedDistance) {
    }

    @Override
    public void onMoveRefreshView(int movedDistance) {
    }

    @Override
    public void onLoadFinished() {
        // On page 1 the refresh spinner stops, the error view shows and load-more turns off. On
        // later pages the index steps back: a failed page 3 sets it to 2, so the next load-more
        // asks for page 3 again.
        bookAdapter.loadMoreFail();
        if (pageIndex == 1) {
            pullToRefresh.finishRefresh();
            rvResultSmartTips.showError();
            bookAdapter.setEnableLoadMore(false);
        } else {
            pageIndex--;
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void onReload() {
        // The error view's reload action repeats a full refresh from page 1.
        onRefresh();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        BookListComponentImpl
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public void showBooks(List<BookInfoBean> list) {
        if (pageIndex == 1) {
            pullToRefresh.finishRefresh();
            rvResultSmartTips.showContent();
            // Clears the backing list directly; the addData call below adds the new page and
            // refreshes the view.
            bookAdapter.getData().clear();
            if (list.isEmpty()) {
                rvResultSmartTips.showEmpty();
            }
        } else {
            bookAdapter.loadMoreComplete();
        }
        // For example, 20 books keep load-more on, while 13 books mark the last page and turn it
        // off.
        if (list.size() < pageSize) {
            bookAdapter.setEnableLoadMore(false);
        } else {
            bookAdapter.setEnableLoadMore(true);
        }
        bookAdapter.addData(list);
        // Pending items are only mixed into the first page.
        if (pageIndex == 1){
            insertAdItems();
        }
    }
}
