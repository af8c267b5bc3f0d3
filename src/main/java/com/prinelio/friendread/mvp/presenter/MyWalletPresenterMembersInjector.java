package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters for MyWalletPresenter's four framework fields. They assign directly with no
 * checks and overwrite any earlier value.
 */
public final class MyWalletPresenterMembersInjector implements MembersInjector<MyWalletPresenter> {

    public static void injectErrorHandler(MyWalletPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(MyWalletPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(MyWalletPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(MyWalletPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
