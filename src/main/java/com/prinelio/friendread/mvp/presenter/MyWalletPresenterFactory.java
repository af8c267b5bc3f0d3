/*
 * Builds MyWalletPresenter objects on demand. Each get() obtains a WalletModel2 and a WalletView2
 * for the constructor, then obtains four framework services and writes them into the presenter
 * through MyWalletPresenterMembersInjector's static setters. Because nothing is cached, each call
 * returns a separate presenter. Those four fields are set only after construction, so the
 * constructor sees them as null.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.contract.WalletModel2;
import com.prinelio.friendread.contract.WalletView2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * 此类用于创建 {@link MyWalletPresenter} 对象
 * <p>
 * <p>
 * ================================================
 */
public final class MyWalletPresenterFactory implements Factory<MyWalletPresenter> {
    /**
     * Gives the first constructor argument, a WalletModel2.
     */
    private final Provider<WalletModel2> myWalletModelProvider;
    /**
     * Gives the second constructor argument, typed WalletView2.
     */
    private final Provider<WalletView2> myWalletServiceProvider;
    /**
     * Serves field injection only, like the three providers below it.
     */
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Stores the providers without fetching anything, so a broken provider is noticed only when
     * get() runs.
     */
    public MyWalletPresenterFactory(
            Provider<WalletModel2> myWalletModelProvider, Provider<WalletView2> myWalletServiceProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {

        this.myWalletModelProvider = myWalletModelProvider;
        this.myWalletServiceProvider = myWalletServiceProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Forwards to the constructor; every call yields a new factory around the same providers.
     */
    public static MyWalletPresenterFactory create(
            Provider<WalletModel2> myWalletModelProvider, Provider<WalletView2> myWalletServiceProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new MyWalletPresenterFactory(
                myWalletModelProvider, myWalletServiceProvider, rxErrorHandlerProvider, applicationProvider,
                imageLoaderProvider, appManagerProvider);
    }

    public static MyWalletPresenter newInstance(
            Provider<WalletModel2> myWalletModelProvider, Provider<WalletView2> myWalletServiceProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        // The model is fetched, then the view, and both go to the constructor before any setter
        // runs, because the setters need a built object.
        MyWalletPresenter instance =
                new MyWalletPresenter(myWalletModelProvider.get(), myWalletServiceProvider.get());
        // The order of the setters is error handler, application, image loader, app manager. Null
        // values are stored unchanged, since no setter validates its input.
        MyWalletPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
        MyWalletPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        MyWalletPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        MyWalletPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    @Override
    public MyWalletPresenter get() {
        // Each get() pulls six values in total: two for the constructor and four for the fields.
        return newInstance(myWalletModelProvider, myWalletServiceProvider, rxErrorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
