package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters for the four framework fields of MyMessagePresenter. Each one assigns the field
 * directly, with no null check, and overwrites whatever value was there before.
 */
public final class MyMessagePresenterMembersInjector implements MembersInjector<MyMessagePresenter> {

    public static void injectErrorHandler(MyMessagePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(MyMessagePresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(MyMessagePresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(MyMessagePresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
