/*
 * Shows one ranking group: one tab for each entry of the group's info list, with the books of the
 * selected entry below. The group arrives as a parcel in the arguments and is read in onCreate.
 * initData then builds the tabs and the list, and every tab selection asks the presenter for that
 * entry's books. The books come back through showBooks, the only RankingView callback that does
 * anything here.
 */
package com.prinelio.friendread.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qigou.reader.R;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.RankingBean;
import com.prinelio.friendread.contract.RankingView;
import com.prinelio.friendread.di.component.RankingListComponentImpl;
import com.prinelio.friendread.mvp.presenter.RankingListPresenter;
import com.prinelio.friendread.mvp.ui.adapter.BookRankListAdapter;

import java.util.List;

/**
 * One tab of the ranking screen: the lists of one ranking group as tabs, and the books of the
 * selected list, which open their details.
 */
public class RankingListFragment extends BaseFragment<RankingListPresenter> implements RankingView {

    /**
     * Injected through setupFragmentComponent; initData dereferences it.
     */
    BookRankListAdapter adapter;
    /**
     * Read once in onCreate; the tab listener indexes its info list by tab position.
     */
    private RankingBean rankingBean;

    /**
     * Passing the group through arguments lets the fragment read it again when it is recreated.
     */
    public static RankingListFragment newInstance(RankingBean rankingBean) {
        RankingListFragment fragment = new RankingListFragment();
        Bundle args = new Bundle();
        args.putParcelable("ranking", rankingBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without newInstance has no arguments, and this line throws.
        rankingBean = getArguments().getParcelable("ranking");
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        RankingListComponentImpl
                .builder()
                .appComponent(appComponent)
                .viewModule(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ranking_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        TabLayout tablayout = getView().findViewById(R.id.tablayout);
        RecyclerView rvContent = getView().findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.setAdapter(adapter);
        // The lambda uses the field adapter, not its own first parameter, to fetch the tapped
        // book.
        adapter.setOnItemClickListener((adapter1, view, position) -> ARouter.getInstance()
                .build("/tingshuo/activity/book_details")
                .withParcelable("book", adapter.getItem(position))
                .navigation());
        // The listener is attached before any tab is added; if the order were reversed, the
        // automatic selection of the first tab would load nothing.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Tab position i maps to getInfo().get(i) because the tabs are added in list order
            // below.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The presenter hands its second argument on as the page and its first as the
                // page size: page 1 of 20 books of this list.
                mPresenter.loadRankingBooks(20, 1, rankingBean.getInfo().get(tab.getPosition()).getRecommend_id());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Selecting the current tab again does not reload it.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Adding the first tab selects it, which loads its books.
        for (RankingBean.InfoBean info : rankingBean.getInfo()) {
            // An empty info list adds no tabs, so nothing is selected and no books load.
            tablayout.addTab(tablayout.newTab().setText(info.getRecommend_name()));
        }
    }

    @Override
    public void showBooks(List<BookInfoBean> books) {
        // Each tab switch replaces the list, so books from lists do not mix.
        adapter.replaceData(books);
    }

    @Override
    public void showRankings(List<RankingBean> rankings) {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Fails fast on a null message before it reaches the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }
}
