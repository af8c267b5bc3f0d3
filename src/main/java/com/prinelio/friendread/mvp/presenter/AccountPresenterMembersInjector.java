package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Unlike the other presenters, AccountPresenter uses m-prefixed field names, so these setters
 * target mErrorHandler, mApplication, mImageLoader and mAppManager. Renaming those fields breaks
 * this class.
 */
public final class AccountPresenterMembersInjector implements MembersInjector<AccountPresenter> {

    public static void injectErrorHandler(AccountPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    public static void injectApplication(AccountPresenter instance, Application application) {
        instance.mApplication = application;
    }

    public static void injectImageLoader(AccountPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    public static void injectAppManager(AccountPresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }
}
