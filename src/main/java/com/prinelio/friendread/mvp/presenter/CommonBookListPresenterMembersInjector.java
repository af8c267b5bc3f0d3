package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters for CommonBookListPresenter's four framework fields. They assign package-visible
 * fields directly, so a renamed field breaks this class at compile time.
 */
public final class CommonBookListPresenterMembersInjector implements MembersInjector<CommonBookListPresenter> {

    public static void injectErrorHandler(CommonBookListPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(CommonBookListPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(CommonBookListPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(CommonBookListPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
