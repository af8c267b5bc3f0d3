/*
 * Hosts three book tabs. When the lazy-load base calls lazyLoadData, it builds three
 * CommonBookListFragment pages, attaches them to a ViewPager and a TabLayout, and reports a
 * homepage view to the presenter for the first tab and for each tab selected later. The presenter
 * comes from the Dagger component built in setupFragmentComponent. The presenter also records
 * visits to the search screen, which opens from the toolbar's search icon. Several of the
 * BasePlainView callbacks are left empty here.
 */
package com.prinelio.friendread.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qigou.reader.R;
import com.prinelio.friendread.contract.BasePlainView;
import com.prinelio.friendread.di.component.DaggerBoutiqueComponent;
import com.prinelio.friendread.mvp.presenter.BoutiquePresenter;
import com.prinelio.friendread.mvp.ui.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BoutiqueFragment extends BaseLazyLoadFragment<BoutiquePresenter> implements BasePlainView {


    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp)
    ViewPager vp;
    private List<String> titles;
    private List<Fragment> fragments;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Opens the search screen through its ARouter path, then asks the presenter to record the
     * visit.
     */
    private void openSearch() {
        ARouter.getInstance().build("/tingshuo/activity/book_search").navigation();
        mPresenter.trackBookCityView();
    }

    private void initViewPager() {
        // Titles and fragments are paired by index, so both lists must keep the same order. Page 0
        // is the list with book load-more, and pages 1 and 2 are type lists with load-more off.
        titles = new ArrayList<>();
        titles.add("精选");
        titles.add("男生");
        titles.add("女生");

        fragments = new ArrayList<>();
        fragments.add(CommonBookListFragment.newInstance(3, BookLoadMoreType.BOOK));
        fragments.add(CommonBookListFragment.newInstanceForType(1));
        fragments.add(CommonBookListFragment.newInstanceForType(2));

        // The child fragment manager is used because the pages live inside this fragment.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        viewPagerAdapter.setFragments(fragments);
        viewPagerAdapter.setTitles(titles);
        vp.setAdapter(viewPagerAdapter);
        tablayout.setupWithViewPager(vp);
        // With three pages, a limit of 2 keeps every page alive once it has been created, so
        // switching tabs does not rebuild the lists.
        vp.setOffscreenPageLimit(2);

        // onPageSelected does not fire for the page shown first, so the first tab is tracked here
        // by hand.
        mPresenter.trackHomepageView("精选");

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps the selected index to the tab title it reports. Any other position reports
                // nothing.
                switch (position) {
                    case 0:
                        mPresenter.trackHomepageView("精选");
                        break;
                    case 1:
                        mPresenter.trackHomepageView("男生");
                        break;
                    case 2:
                        mPresenter.trackHomepageView("女生");
                        break;
                    case 3:
                        mPresenter.trackHomepageView("漫画");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public static BoutiqueFragment newInstance() {
        BoutiqueFragment fragment = new BoutiqueFragment();
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_boutique, container, false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component, passing this fragment to the module, and injects
        // mPresenter. Every tracking call depends on mPresenter, so this must run first.
        DaggerBoutiqueComponent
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

    /**
     * Installs the toolbar as the support action bar, with an empty title and no up arrow. The
     * host must be an AppCompatActivity or the cast throws. If getActivity returns null, the
     * method does nothing.
     */
    public void setupActionBar() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (null == activity) {
            return;
        }
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (null != actionBar) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here instead of reaching the snackbar.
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

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment add items to the options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void lazyLoadData() {
        // The pages are built only here, not in initView or initData, so the tabs and their
        // tracking start only when the lazy-load base decides to load.
        initViewPager();
    }

    @OnClick(R.id.iv_search)
    public void onViewClicked() {
        openSearch();
    }
}
