/*
 * Builds SplashPresenter objects. For every get() it fetches a ProfileModel and an AdLayoutView to
 * construct the presenter, then fetches four framework services and assigns them through
 * SplashPresenterMembersInjector's static setters. Nothing is stored between calls, so each get()
 * gives a separate presenter. The constructor completes before the fields are set, so it sees them
 * as null.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.contract.AdLayoutView;
import com.prinelio.friendread.contract.ProfileModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * 此类用于创建 {@link SplashPresenter} 对象
 * <p>
 * <p>
 * ================================================
 */
public final class SplashPresenterFactory implements Factory<SplashPresenter> {
    /**
     * Provides the first constructor argument, typed ProfileModel.
     */
    private final Provider<ProfileModel> splashModelProvider;
    /**
     * Provides the second constructor argument, an AdLayoutView.
     */
    private final Provider<AdLayoutView> splashServiceProvider;
    /**
     * Feeds field injection only, along with the three providers after it.
     */
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Only stores the providers; a provider that fails is noticed at the first get(), not here.
     */
    public SplashPresenterFactory(
            Provider<ProfileModel> splashModelProvider, Provider<AdLayoutView> splashServiceProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {

        this.splashModelProvider = splashModelProvider;
        this.splashServiceProvider = splashServiceProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Calls the constructor and returns the new factory; repeated calls give separate factories.
     */
    public static SplashPresenterFactory create(
            Provider<ProfileModel> splashModelProvider, Provider<AdLayoutView> splashServiceProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new SplashPresenterFactory(
                splashModelProvider, splashServiceProvider, rxErrorHandlerProvider, applicationProvider,
                imageLoaderProvider, appManagerProvider);
    }

    public static SplashPresenter newInstance(
            Provider<ProfileModel> splashModelProvider, Provider<AdLayoutView> splashServiceProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        // Fetches the model, then the view, and constructs the presenter before any setter, which
        // needs an object to write into.
        SplashPresenter instance =
                new SplashPresenter(splashModelProvider.get(), splashServiceProvider.get());
        // The setters run in the order error handler, application, image loader, app manager. A
        // null value from a provider is stored without complaint.
        SplashPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
        SplashPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        SplashPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        SplashPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    @Override
    public SplashPresenter get() {
        // Passes the stored providers to newInstance, so every get() makes six provider.get()
        // calls.
        return newInstance(splashModelProvider, splashServiceProvider, rxErrorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
