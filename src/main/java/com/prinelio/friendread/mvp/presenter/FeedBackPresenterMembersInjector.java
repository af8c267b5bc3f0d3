package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters for FeedBackPresenter's four framework fields. They assign directly and overwrite
 * any previous value.
 */
public final class FeedBackPresenterMembersInjector implements MembersInjector<FeedBackPresenter> {

    public static void injectErrorHandler(FeedBackPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(FeedBackPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(FeedBackPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(FeedBackPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
