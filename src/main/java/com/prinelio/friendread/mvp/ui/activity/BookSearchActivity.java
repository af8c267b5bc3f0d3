/*
 * Runs a book search screen: setupActivityComponent injects the presenter, initData wires the
 * keyword, history, recommendation, tip and result lists, and the presenter answers through the
 * SearchView callbacks. Taps on a hot keyword, a history entry or a tip, the Enter or Search key,
 * and a category tab change all go through search(), which syncs the input box, shows the results
 * area and requests page 1. pageIndex is the paging state shared by search, loadNextPage,
 * showEmptyResult and showBooks. searchType holds the selected category; it is sent with each
 * request and used to drop responses for another category.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Preconditions;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.prinelio.friendread.ad.BaseAd;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.BookSearchSmartTipBean;
import com.prinelio.friendread.bean.response.SearchRespose;
import com.prinelio.friendread.keyboard.KeyboardWatcher;
import com.prinelio.friendread.contract.SearchView;
import com.prinelio.friendread.di.component.BookSearchComponent;
import com.prinelio.friendread.di.component.DaggerBookSearchComponent;
import com.prinelio.friendread.dialog.BookInfoCommitDialog;
import com.prinelio.friendread.mvp.presenter.BookSearchPresenter;
import com.prinelio.friendread.mvp.ui.adapter.BaseBookInfoAdapter;
import com.prinelio.friendread.mvp.ui.adapter.BookSearchAdapter;
import com.prinelio.friendread.mvp.ui.adapter.BookSearchTextTipAdapter;
import com.prinelio.friendread.mvp.ui.adapter.SearchHotkeyadapter;
import com.prinelio.friendread.mvp.ui.adapter.SearchResultAdapter;
import com.prinelio.friendread.utils.FastClickGuard;
import com.prinelio.friendread.widget.ClearEditText;
import com.prinelio.friendread.widget.ColorDividerDecoration;
import com.prinelio.friendread.widget.RefreshLayout;
import com.prinelio.friendread.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索书籍
 */
@Route(path = "/tingshuo/activity/book_search")
public class BookSearchActivity extends BaseActivity<BookSearchPresenter> implements SearchView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.et_search_input)
    ClearEditText etSearchInput;
    @BindView(R.id.tv_search_cancel)
    TextView tvSearchCancel;

    @BindView(R.id.rv_hot_text)
    RecyclerView rvHotText;
    @BindView(R.id.tv_smart_like_refresh)
    TextView tvSmartLikeRefresh;
    @BindView(R.id.rv_smart_like_books)
    RecyclerView rvSmartLikeBooks;

    /**
     * Hosts the search results; resultAdapter is bound to it in initData, together with its ad
     * header, empty view and load-more footer.
     */
    @BindView(R.id.rv_result_smart_tips)
    RecyclerView rvResultSmartTips;


    @BindView(R.id.rl_smart_like_books)
    RefreshLayout rlSmartLikeBooks;

    @BindView(R.id.rl_results)
    RefreshLayout rlResults;

    @BindView(R.id.layout_results)
    LinearLayout layoutResults;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * Wraps the text tip list, which is hidden as soon as a search shows the results area.
     */
    @BindView(R.id.rl_smart_text)
    RefreshLayout rlSmartText;
    @BindView(R.id.rv_smart_text)
    RecyclerView rvSmartText;
    @BindView(R.id.layout_smart_like_books_title)
    FrameLayout layoutSmartLikeBooksTitle;
    @BindView(R.id.rv_history_text)
    RecyclerView rvHistoryText;

    /**
     * toBottom slides the history list in from one of its own heights above its place; toTop
     * slides it out upward by the same height.
     */
    private TranslateAnimation toBottom;
    private TranslateAnimation toTop;

    /**
     * These adapters, apart from smartLikeBooksAdapter, are not created in this class, so they
     * must already be set when initData runs.
     */
    BookSearchTextTipAdapter historyAdapter;
    SearchHotkeyadapter hotSearchAdapter;//热门搜索关键词
    /**
     * 搜索结果的适配器
     */
    BookSearchAdapter resultAdapter;
    SearchResultAdapter smartTipAdapter;
    /**
     * 好书推荐
     */
    BaseBookInfoAdapter smartLikeBooksAdapter;

    /**
     * One of "book_name", "book_comic" or "book_author", picked by the tab listener and compared
     * against each response in showBooks.
     */
    private String searchType = "book_name";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_book_search;
    }

    /**
     * Builds the results adapter's empty view by underlining and colouring characters 9 to 16 of
     * the no-data string (the end index 17 is exclusive). The string must be at least 17
     * characters long, or setSpan throws. Tapping the tip opens the book request dialog with the
     * current input text and no author.
     */
    private View createEmptyView() {
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_book_search, null);
        TextView tipView = emptyView.findViewById(R.id.tv_tip);
        SpannableStringBuilder span = new SpannableStringBuilder(getString(R.string.empt_book_search_no_data));
        span.setSpan(new UnderlineSpan(), 9, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#FF30E1D7")), 9, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipView.setText(span);
        tipView.setOnClickListener(v -> showBookRequestDialog(etSearchInput.getText().toString(), null));
        return emptyView;
    }

    /**
     * Gives the tv_book_feedback button in the activity layout the same styled text and the same
     * click action as the empty view.
     */
    private void setupFeedbackButton() {
        QMUIRoundButton tvFeedback = findViewById(R.id.tv_book_feedback);
        SpannableStringBuilder span1 = new SpannableStringBuilder(getString(R.string.empt_book_search_no_data));
        span1.setSpan(new UnderlineSpan(), 9, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span1.setSpan(new ForegroundColorSpan(Color.parseColor("#FF30E1D7")), 9, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvFeedback.setText(span1);
        tvFeedback.setOnClickListener(v -> {
            showBookRequestDialog(etSearchInput.getText().toString(), null);
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Keeps the screen on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //初始化动画
        toBottom = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        toBottom.setDuration(300);

        toTop = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
        toTop.setDuration(300);

        // Shows hot keywords in a two-column grid with 10dp spacing converted to pixels; a tap
        // searches that keyword.
        rvHotText.setLayoutManager(new GridLayoutManager(this, 2));
        rvHotText.addItemDecoration(new SpaceItemDecoration(ArmsUtils.dip2px(this, 10)));
        rvHotText.setAdapter(hotSearchAdapter);
        hotSearchAdapter.setOnItemClickListener((DefaultAdapter.OnRecyclerViewItemClickListener<String>) (view, adapterPosition, data, position) -> {
            search(data);
        });

        rvHistoryText.setLayoutManager(new LinearLayoutManager(this));
        rvHistoryText.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvHistoryText.setAdapter(historyAdapter);
        // Inflated with the list as parent but not attached, so its layout params resolve against
        // the list while the adapter adds it as a header.
        View historyHead = LayoutInflater.from(this).inflate(R.layout.layout_book_search_history_head, rvHistoryText, false);
        historyAdapter.addHeaderView(historyHead);
        QMUIRoundButton btnClear = historyHead.findViewById(R.id.btn_clear);
        btnClear.setOnClickListener(view -> mPresenter.clearSearchHistory());
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps for which FastClickGuard.isFastClick() is true are ignored here and in the
            // other guarded handlers.
            if (!FastClickGuard.isFastClick()) {
                String keyword = historyAdapter.getItem(position);
                search(keyword);
            }
        });

        rvSmartLikeBooks.setLayoutManager(new LinearLayoutManager(this));
        rvSmartLikeBooks.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Starts empty; showHotBooks fills it three books at a time.
        smartLikeBooksAdapter = new BaseBookInfoAdapter(new ArrayList<>(), R.layout.item_search_smart_like_book);
        rvSmartLikeBooks.setAdapter(smartLikeBooksAdapter);
        smartLikeBooksAdapter.setOnItemClickListener((DefaultAdapter.OnRecyclerViewItemClickListener<BookInfoBean>) (view, adapterPosition, bookInfoBean, position) -> {
            openBookDetails(bookInfoBean);
        });

        rvSmartText.setLayoutManager(new LinearLayoutManager(this));
        rvSmartText.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvSmartText.setAdapter(smartTipAdapter);
        smartTipAdapter.setOnItemClickListener((view, adapterPosition, data, position) -> {
            // Only BookSearchSmartTipBean items start a search, with their toString() as the
            // keyword.
            if (data instanceof BookSearchSmartTipBean && !FastClickGuard.isFastClick()) {
                search(data.toString());
            }
        });

        rvResultSmartTips.setLayoutManager(new LinearLayoutManager(this));
        rvResultSmartTips.addItemDecoration(new ColorDividerDecoration(0, "#E4E6F0", 1, 0, 0));
        // bindToRecyclerView sets the adapter on the list and attaches it, so the header, empty
        // and load-more views all live in that list.
        resultAdapter.bindToRecyclerView(rvResultSmartTips);
        resultAdapter.setOnItemClickListener((adapter, view, position) -> {
            BookInfoBean bookInfoBean = resultAdapter.getItem(position);
            openBookDetails(bookInfoBean);
        });
        // Load more stays off until showBooks receives a full page.
        resultAdapter.setEnableLoadMore(false);
        resultAdapter.setEmptyView(createEmptyView());
        setupFeedbackButton();

        // A full-width, wrap-height container added as the first header of the results;
        // loadAdViewSuccess puts the ad view into it later.
        adContainer = new LinearLayout(this);
        adContainer.setGravity(Gravity.CENTER);
        adContainer.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        resultAdapter.addHeaderView(adContainer);


        // Scrolling to the end of the results calls onLoadMoreRequested, which fetches the next
        // page.
        resultAdapter.setOnLoadMoreListener(this, rvResultSmartTips);

        // hasSearchStarted is cleared here and set again by search.
        etSearchInput.setOnClickListener(view -> {
            hasSearchStarted = false;
        });

        etSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Both key down and key up reach this listener, so one press enters this branch twice.
        // Returning true consumes Enter and Search even when the guard drops the search.
        etSearchInput.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) {
                if (!FastClickGuard.isFastClick()) {
                    search(etSearchInput.getText().toString());
                }
                return true;
            }
            return false;
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Maps the tab text to a category: the comic tab gives "book_comic", the author
                // tab gives "book_author", and any other tab gives "book_name". Only a change of
                // category searches again. For example, moving from the name tab to the author tab
                // sets "book_author" and re-runs the current input, while search returns at once
                // if the input is empty.
                String type = "book_name";
                if (TextUtils.equals(tab.getText(), getResources().getString(R.string.book_cartoon))) {
                    type = "book_comic";
                } else if (TextUtils.equals(tab.getText(), getResources().getString(R.string.book_author))) {
                    type = "book_author";
                }
                if (!TextUtils.equals(type, searchType)) {
                    searchType = type;
                    search(etSearchInput.getText().toString());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // History slides in with the keyboard only when it has entries, and slides out only when
        // it is visible. Visibility is set right after the animation starts.
        KeyboardWatcher.watch(this, new KeyboardWatcher.OnKeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                LogUtils.debugInfo(TAG, "keyBoardShow:"+keyboardHeight);
                List<String> historyData = historyAdapter.getData();
                if (!historyData.isEmpty()) {
                    rvHistoryText.startAnimation(toBottom);
                    rvHistoryText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                LogUtils.debugInfo(TAG, "keyBoardHide:"+keyboardHeight);
                if (rvHistoryText.getVisibility() == View.VISIBLE) {
                    rvHistoryText.startAnimation(toTop);
                    rvHistoryText.setVisibility(View.GONE);
                }
            }
        });

        // Requests the search page data and a login check; showNetworkError repeats both.
        loadSearchHints();
    }

    /**
     * Keeps the full list in smartLikeBookList and shows the first three; the refresh link appears
     * only when there are more than three. With 7 books, books 0 to 2 are shown and the link is
     * visible. An empty list hides both the title and the list.
     */
    @Override
    public void showHotBooks(List<BookInfoBean> books) {
        if (books.isEmpty()) {
            layoutSmartLikeBooksTitle.setVisibility(View.GONE);
            rlSmartLikeBooks.setVisibility(View.GONE);
            return;
        }
        layoutSmartLikeBooksTitle.setVisibility(View.VISIBLE);
        rlSmartLikeBooks.setVisibility(View.VISIBLE);
        smartLikeBookList.clear();
        smartLikeBookList.addAll(books);
        smartLikePage = 0;
        int size = smartLikeBookList.size();
        if (size > 3) {
            tvSmartLikeRefresh.setVisibility(View.VISIBLE);
            smartLikeBooksAdapter.replaceData(books.subList(0, 3));
        } else {
            tvSmartLikeRefresh.setVisibility(View.GONE);
            smartLikeBooksAdapter.replaceData(books);
        }
        if (smartLikeBooksAdapter.getInfos().isEmpty()) {
            rlSmartLikeBooks.showEmpty();
        } else {
            rlSmartLikeBooks.showContent();
        }
    }

    /**
     * Called through the click listeners set up in the view binding; cancel closes the screen and
     * refresh shows the next three recommendations.
     */
    @OnClick({R.id.tv_search_cancel, R.id.tv_smart_like_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search_cancel:
                finish();
                break;
            case R.id.tv_smart_like_refresh:
                showNextSmartLikeBooks();
                break;
        }
    }

    /**
     * pageIndex counts result pages from 1. pageSize is also the count at which showBooks enables
     * load more.
     */
    int pageIndex = 1;
    int pageSize = 20;

    List<BookInfoBean> smartLikeBookList = new ArrayList<>();
    int smartLikePage = 0;
    /**
     * Cycles through the recommendations in pages of three and wraps to the start once a page
     * would begin past the end. With 7 books: page 1 starts at 3 and shows 3 to 5; page 2 starts
     * at 6, and since 6+2 is not below 7 it shows only book 6; page 3 starts at 9, which is at
     * least 7, so it resets to page 0 and shows 0 to 2.
     */
    private void showNextSmartLikeBooks() {
        if (FastClickGuard.isFastClick()) {
            return;
        }

        smartLikePage++;
        int start = smartLikePage * 3;
        if (start >= smartLikeBookList.size()) {
            smartLikePage = 0;
            start = 0;
        }
        if (start + 2 < smartLikeBookList.size()) {
            smartLikeBooksAdapter.replaceData(smartLikeBookList.subList(start, start + 3));
        } else {
            smartLikeBooksAdapter.replaceData(smartLikeBookList.subList(start, smartLikeBookList.size()));
        }

    }

    /**
     * Set to true by search and reset to false when the input box is tapped.
     */
    boolean hasSearchStarted = false;
    /**
     * Hides the keyboard even when the keyword is empty. A keyword taken from a list is copied
     * into the input box with the cursor at the end, because loadNextPage and the tab listener
     * read the keyword from the box.
     */
    private void search(String keyword) {
        DeviceUtils.hideSoftKeyboard(this, this.getCurrentFocus());
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        if (!hasSearchStarted) {
            hasSearchStarted = true;
        }
        if (!TextUtils.equals(keyword, etSearchInput.getText().toString())) {
            etSearchInput.setText(keyword);
            etSearchInput.setSelection(etSearchInput.getText().length());
        }
        showResultsLayout();
        pageIndex = 1;
        mPresenter.searchBooks(keyword, searchType, pageIndex, pageSize);
    }

    private void loadSearchHints() {
        mPresenter.loadSearchPage();
        mPresenter.checkLogin(this);
    }

    /**
     * Builds the Dagger component from the app component and this activity as module, then injects
     * this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        BookSearchComponent.BookSearchComponentBuilder builder = DaggerBookSearchComponent.builder();
        builder.appComponent(appComponent);
        builder.module(this);
        builder.build().injectBookSearchActivity(this);
    }

    /**
     * Increments pageIndex before the request; showEmptyResult rolls it back if that page fails.
     */
    private void loadNextPage() {
        pageIndex++;
        mPresenter.searchBooks(etSearchInput.getText().toString(), searchType, pageIndex, pageSize);
    }

    @Override
    public void showHotBooksError() {
        rlSmartLikeBooks.showError();
    }

    /**
     * On page 1 the results area shows its error state. On a later page the increment is undone,
     * so the next load-more asks for the same page: a failure on page 3 leaves pageIndex at 2, and
     * the next scroll requests page 3 again.
     */
    @Override
    public void showEmptyResult() {
        if (pageIndex == 1) {
            layoutResults.setVisibility(View.VISIBLE);
            rlResults.showError();
        } else {
            pageIndex--;
            resultAdapter.loadMoreFail();
        }
    }

    @Override
    public void showNetworkError() {
        loadSearchHints();
    }

    /**
     * Whatever the user submits in the dialog is passed to the presenter; callers in this class
     * pass a null author.
     */
    @Override
    public void showBookRequestDialog(String bookName, String author) {
        new BookInfoCommitDialog
                    .Builder(this)
                    .setBookName(bookName)
                    .setBookAuthor(author)
                    .setOnBookInfoCommitListener((bn, ba, brd) ->
                            mPresenter.submitBookRequest(bn, ba, brd))
                    .build()
                    .show();
    }

    /**
     * The loading state is shown only when pageIndex is 1.
     */
    public void showResultsLayout() {
        rlSmartText.setVisibility(View.GONE);
        layoutResults.setVisibility(View.VISIBLE);
        if (pageIndex == 1) {
            rlResults.showLoading();
        }
    }

    /**
     * Refreshes the hot keyword and history lists rather than the book results. The hot keyword
     * data is replaced in place and then notified. An empty history is hidden, and the keyboard
     * listener will not bring it back while it stays empty.
     */
    @Override
    public void showSearchResult(SearchRespose searchRespose) {
        hotSearchAdapter.getInfos().clear();
        hotSearchAdapter.getInfos().addAll(searchRespose.getHotSearchInfo());
        hotSearchAdapter.notifyDataSetChanged();

        historyAdapter.replaceData(searchRespose.getHistorySearchInfo());
        if (historyAdapter.getData().isEmpty()) {
            rvHistoryText.setVisibility(View.GONE);
        }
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

    /**
     * Drops a response whose type no longer matches searchType, such as a "book_name" page that
     * arrives after the author tab was picked. Page 1 clears the list and scrolls to the top,
     * while later pages end the load-more spinner. Load more stays on only when a full page came
     * back: 20 books enable it, 12 mark the last page. A null list is treated as empty.
     */
    @Override
    public void showBooks(List<BookInfoBean> books, String type) {
        if (!TextUtils.equals(type, searchType)) {
            return;
        }
        if (pageIndex == 1) {
            resultAdapter.getData().clear();
            rvResultSmartTips.scrollToPosition(0);
        } else {
            resultAdapter.loadMoreComplete();
        }
        layoutResults.setVisibility(View.VISIBLE);
        if (books != null && !books.isEmpty()) {
            resultAdapter.getData().addAll(books);
        }
        rlResults.showContent();

        if (books != null && books.size() >= pageSize) {
            resultAdapter.setEnableLoadMore(true);
        } else {
            resultAdapter.setEnableLoadMore(false);
        }
        resultAdapter.notifyDataSetChanged();


        mPresenter.checkLogin(this);
    }

    /**
     * Only the recommendation list shows a loading state.
     */
    @Override
    public void showLoading() {
        rlSmartLikeBooks.showLoading();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onLoadMoreRequested() {
        loadNextPage();
    }

    LinearLayout adContainer;

    /**
     * Replaces the header container's content with the ad view; if that view carries a BaseAd
     * under R.id.tag_ad, showAD is called after it is attached. A null view or container does
     * nothing.
     */
    public void loadAdViewSuccess(View adView) {
        if (adView != null && adContainer != null) {
            adContainer.removeAllViews();
            adContainer.addView(adView);
            Object adTag = adView.getTag(R.id.tag_ad);
            if (adTag instanceof BaseAd) {
                BaseAd baseAd = (BaseAd) adTag;
                baseAd.showAD();
            }
        }
    }

    /**
     * Shows the recommendation list's error state.
     */
    @Override
    public void finishRefresh() {
        rlSmartLikeBooks.showError();
    }

    /**
     * Opens the book details route and passes the book as the parcelable extra "book".
     */
    private void openBookDetails(BookInfoBean bookInfoBean) {
        ARouter.getInstance()
                .build("/tingshuo/activity/book_details")
                .withParcelable("book", bookInfoBean)
                .navigation();
    }
}
