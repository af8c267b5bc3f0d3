/*
 * Fills the injected FileSystemAdapter with the list that StartupModel's permission check for the
 * current activity hands to its callback, then asks the view to show its empty state.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.prinelio.friendread.contract.EmptyStateView;
import com.prinelio.friendread.contract.StartupModel;
import com.prinelio.friendread.mvp.ui.adapter.FileSystemAdapter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/***
 *
 * 本地书籍导入页面
 *
 */

@FragmentScope
public class LocalBookPresenter extends BasePresenter<StartupModel, EmptyStateView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    FileSystemAdapter fileSystemAdapter;

    @Inject
    public LocalBookPresenter(StartupModel model, EmptyStateView rootView) {
        super(model, rootView);
    }

    public void loadLocalBooks() {
        // The callback's list replaces the adapter's contents in place; if the callback never
        // runs, the adapter and view stay as they were.
        mModel.checkPermissions(appManager.getCurrentActivity(), infos -> {
            fileSystemAdapter.getInfos().clear();
            fileSystemAdapter.getInfos().addAll(infos);
            fileSystemAdapter.notifyDataSetChanged();
            // The view decides from the filled adapter whether to show the list or the empty
            // state.
            mRootView.showEmptyState();
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.appManager = null;
    }
}
