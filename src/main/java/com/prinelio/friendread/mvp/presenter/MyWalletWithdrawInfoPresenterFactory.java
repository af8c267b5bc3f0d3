/*
 * Produces MyWalletWithdrawInfoPresenter instances. Each get() fetches a CacheModel and an
 * IdleView, passes them to the presenter's constructor, and then assigns four framework services
 * through the static setters of MyWalletWithdrawInfoPresenterMembersInjector. The factory keeps no
 * presenter, so every call returns a new one. Field assignment happens after construction, so the
 * constructor cannot rely on those services.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.contract.CacheModel;
import com.prinelio.friendread.contract.IdleView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * 此类用于创建 {@link MyWalletWithdrawInfoPresenter} 对象
 * <p>
 * <p>
 * ================================================
 */
public final class MyWalletWithdrawInfoPresenterFactory implements Factory<MyWalletWithdrawInfoPresenter> {
    /**
     * Source of the first constructor argument, typed CacheModel.
     */
    private final Provider<CacheModel> withdrawInfoModelProvider;
    /**
     * Source of the second constructor argument, an IdleView.
     */
    private final Provider<IdleView> withdrawInfoServiceProvider;
    /**
     * Read only during field injection, together with the next three providers.
     */
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Holds the six providers; none is queried until a presenter is built.
     */
    public MyWalletWithdrawInfoPresenterFactory(
            Provider<CacheModel> withdrawInfoModelProvider, Provider<IdleView> withdrawInfoServiceProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {

        this.withdrawInfoModelProvider = withdrawInfoModelProvider;
        this.withdrawInfoServiceProvider = withdrawInfoServiceProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Static creation method that calls the constructor and returns a fresh factory each time.
     */
    public static MyWalletWithdrawInfoPresenterFactory create(
            Provider<CacheModel> withdrawInfoModelProvider, Provider<IdleView> withdrawInfoServiceProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new MyWalletWithdrawInfoPresenterFactory(
                withdrawInfoModelProvider, withdrawInfoServiceProvider, rxErrorHandlerProvider, applicationProvider,
                imageLoaderProvider, appManagerProvider);
    }

    /**
     * Static builder that takes the providers directly, so a presenter can be made without any
     * factory instance.
     */
    public static MyWalletWithdrawInfoPresenter newInstance(
            Provider<CacheModel> withdrawInfoModelProvider, Provider<IdleView> withdrawInfoServiceProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        // Constructor arguments are fetched first, model then view, because the setters below need
        // an existing object.
        MyWalletWithdrawInfoPresenter instance =
                new MyWalletWithdrawInfoPresenter(withdrawInfoModelProvider.get(), withdrawInfoServiceProvider.get
                        ());
        // Setters run in the order error handler, application, image loader, app manager and pass
        // through any null a provider returns.
        MyWalletWithdrawInfoPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
        MyWalletWithdrawInfoPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        MyWalletWithdrawInfoPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        MyWalletWithdrawInfoPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    @Override
    public MyWalletWithdrawInfoPresenter get() {
        // Delegates to newInstance. For example, two get() calls give two presenters and twelve
        // provider.get() calls.
        return newInstance(withdrawInfoModelProvider, withdrawInfoServiceProvider, rxErrorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
