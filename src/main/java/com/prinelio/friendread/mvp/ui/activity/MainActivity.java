/*
 * Hosts the home pages, keeps the bottom buttons, the pager and the status bar style in step, and
 * forwards screen events to MainPresenter. Pages are created in initData in a fixed order, and the
 * button listener, onPageSelected and onNewIntent all rely on those indexes. Checking a button
 * moves the pager, and a page change checks the matching button, which re-enters the button
 * listener; the early returns there end that round trip. On attach, CollBookLoader checks the
 * database off the main thread and opens the store page when no book is saved. On every resume the
 * presenter is asked for the newbie award and the app version.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.qigou.reader.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.prinelio.friendread.bean.CollBookBean;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.di.component.DaggerMainComponent;
import com.prinelio.friendread.di.component.MainComponent;
import com.prinelio.friendread.contract.BaseSimpleView;
import com.prinelio.friendread.mvp.presenter.MainPresenter;
import com.prinelio.friendread.mvp.ui.adapter.ViewPagerAdapter;
import com.prinelio.friendread.mvp.ui.fragment.BookrackFragment;
import com.prinelio.friendread.mvp.ui.fragment.BoutiqueFragment;
import com.prinelio.friendread.mvp.ui.fragment.MineFragment;
import com.prinelio.friendread.mvp.ui.fragment.TaskAwardFragment;

import ext.channel.sdk.aidl.service.ChannelServiceInterface;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Home screen holding the bookrack, store, task and mine pages in a ViewPager, with the bottom
 * RadioGroup (bookrack, store, mine; the task page has no button) kept in step with it.
 */
@Route(path = "/tingshuo/activity/main")
public class MainActivity extends BaseActivity<MainPresenter> implements BaseSimpleView,
        ViewPager.OnPageChangeListener {

    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.rg_main_bottom)
    RadioGroup navigation;
    @BindView(R.id.layout)
    LinearLayout linearLayout;

    List<Fragment> fragments;
    RxErrorHandler rxErrorHandler;

    public MainActivity() {
        // The channel-info connection is created here but never bound
        new ServiceConnection() {
            // Wraps the binder in the channel service proxy and logs the channel info it returns;
            // a failed remote call is logged instead.
            public void onServiceConnected(ComponentName name, IBinder service) {
                ChannelServiceInterface bindService = ChannelServiceInterface.Proxy.wrap(service);
                try {
                    LogUtils.debugInfo("aidlchannelInfo", bindService.getChannelInfo());
                } catch (RemoteException e) {
                    e.printStackTrace();
                    LogUtils.debugInfo("aidlchannelInfo", "error" + e.getMessage());
                }
            }

            public void onServiceDisconnected(ComponentName name) {
            }
        };
    }


    private void requestStoragePermission() {
        // Runtime permissions start at API 23 (M); earlier versions grant them at install time, so
        // no request is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
            }
        }, new RxPermissions(this), rxErrorHandler);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // The query runs on an io thread and its result is posted to the main thread, so the page
        // switch happens after this call returns, not inside it. With no saved book the store page
        // (index 1) is shown, and onPageSelected then checks its button.
        CollBookLoader.create()
                .setListener(hasCollBook -> {
                    if (!hasCollBook) {
                        vp.setCurrentItem(1);
                    }
                })
                .load();
    }


    /**
     * Moves the pager only; the matching button check and the tracking follow from onPageSelected.
     */
    public void switchPage(int pagePosition) {
        vp.setCurrentItem(pagePosition);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);
        requestStoragePermission();
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        fragments = new ArrayList<>();
        // The add order fixes the page indexes: 0 bookrack, 1 store, 2 task, 3 mine. The casts in
        // the button listener expect indexes 0 and 1 to hold these exact types.
        fragments.add(BookrackFragment.newInstance());
        fragments.add(BoutiqueFragment.newInstance());
        fragments.add(new TaskAwardFragment());
        fragments.add(MineFragment.newInstance());
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        vp.setAdapter(adapter);
        // Setting the limit to the fragment count (4) keeps every tab alive, so switching tabs
        // does not recreate them.
        vp.setOffscreenPageLimit(fragments.size());
        vp.addOnPageChangeListener(this);

        navigation.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_bookrack:
                    // The status bar style and the refresh run before the early return, so they
                    // also happen when a page swipe checks this button.
                    QMUIStatusBarHelper.setStatusBarDarkMode(this);
                    ((BookrackFragment) fragments.get(0)).refreshData();
                    // Skipping setCurrentItem when the page is already shown ends the round trip
                    // that starts when onPageSelected calls check.
                    if (vp.getCurrentItem() == 0) {
                        return;
                    }
                    vp.setCurrentItem(0);
                    break;
                case R.id.rb_book_choice:
                    QMUIStatusBarHelper.setStatusBarLightMode(this);
                    ((BoutiqueFragment) fragments.get(1)).setupActionBar();
                    if (vp.getCurrentItem() == 1) {
                        return;
                    }
                    vp.setCurrentItem(1);

                    break;
                case R.id.rb_mine:
                    QMUIStatusBarHelper.setStatusBarLightMode(this);
                    // The mine button maps to page 3, because the task page at index 2 has no
                    // button.
                    if (vp.getCurrentItem() == 3) {
                        return;
                    }
                    vp.setCurrentItem(3);
                    break;
            }
        });
        // The pager does not report its first page through onPageSelected, so the initial tab is
        // tracked here.
        mPresenter.trackHomePageView("书架");
        mPresenter.fetchAdConfig();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Sending the home intent instead of calling super leaves this activity unfinished, so
        // back only takes the user to the launcher.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An absent extra gives -1, which leaves the page unchanged; for example, a value of 3
        // opens the mine page and onPageSelected then checks its button.
        int from = intent.getIntExtra("k_params", -1);
        if (from >= 0) {
            vp.setCurrentItem(from);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Position 2, the task page, has no button, so the group is left as it was.
        String tabName = "书架";
        switch (position) {
            case 0:
                navigation.check(R.id.rb_bookrack);
                tabName = "书架";
                break;
            case 1:
                navigation.check(R.id.rb_book_choice);
                tabName = "书城";
                break;
            case 3:
                navigation.check(R.id.rb_mine);
                tabName = "我的";
                break;
        }
        mPresenter.trackHomePageView(tabName);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both presenter calls run on every resume, not only on the first start.
        mPresenter.showNewbieAward();
        mPresenter.fetchAppVersion();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        MainComponent.Builder builder = DaggerMainComponent.builder();
        builder.appComponent(appComponent);
        builder.module(this);
        // inject fills this activity's injected members from a component built on the app-wide
        // one, with the activity itself passed as the module.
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
        // Null messages fail fast through checkNotNull.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * Reports once, on the main thread, whether the database holds any saved book. setListener
     * must come before load, because query subscribes whatever listener is set at that moment.
     */
    public static class CollBookLoader {
        private Consumer<Boolean> listener;

        public static CollBookLoader create() {
            return new CollBookLoader();
        }

        private void query() {
            Observable.create((ObservableOnSubscribe<Boolean>) e -> {
                List<CollBookBean> list = DBManger.getInstance().getCollBooks();
                // A null list counts as no books, so the listener gets false for both a null and
                // an empty list.
                e.onNext(list != null && list.size() > 0);
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(listener);
        }

        public CollBookLoader setListener(Consumer<Boolean> listener) {
            this.listener = listener;
            return this;
        }

        public CollBookLoader load() {
            query();
            return this;
        }
    }
}
