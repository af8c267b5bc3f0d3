package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters called by SettingPresenterFactory right after construction. They write directly
 * into package-visible fields, so renaming a field on SettingPresenter breaks this class.
 */
public final class SettingPresenterMembersInjector implements MembersInjector<SettingPresenter> {

    public static void injectErrorHandler(SettingPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(SettingPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(SettingPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(SettingPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
