/*
 * Creates FeedBackPresenter objects. get() fetches a PhotoUploadModel and a RefreshView,
 * constructs the presenter with them, and then fills four service fields by calling
 * FeedBackPresenterMembersInjector's static setters. Every get() produces a new presenter, because
 * no result is stored. The constructor finishes before the fields are assigned, so it cannot
 * depend on them.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.contract.PhotoUploadModel;
import com.prinelio.friendread.contract.RefreshView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * 此类用于创建 {@link FeedBackPresenter} 对象
 * <p>
 * ================================================
 */
public final class FeedBackPresenterFactory implements Factory<FeedBackPresenter> {
    /**
     * Supplies the first constructor argument, a PhotoUploadModel.
     */
    private final Provider<PhotoUploadModel> feedBackModelProvider;
    /**
     * Supplies the second constructor argument, typed RefreshView.
     */
    private final Provider<RefreshView> feedBackServiceProvider;
    /**
     * Used only in field injection, as are the next three providers.
     */
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Saves the providers; calling any of them waits until a presenter is requested.
     */
    public FeedBackPresenterFactory(
            Provider<PhotoUploadModel> feedBackModelProvider, Provider<RefreshView> feedBackServiceProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {

        this.feedBackModelProvider = feedBackModelProvider;
        this.feedBackServiceProvider = feedBackServiceProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Static wrapper over the constructor that returns a fresh factory per call.
     */
    public static FeedBackPresenterFactory create(
            Provider<PhotoUploadModel> feedBackModelProvider, Provider<RefreshView> feedBackServiceProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new FeedBackPresenterFactory(
                feedBackModelProvider, feedBackServiceProvider, rxErrorHandlerProvider, applicationProvider,
                imageLoaderProvider, appManagerProvider);
    }

    public static FeedBackPresenter newInstance(
            Provider<PhotoUploadModel> feedBackModelProvider, Provider<RefreshView> feedBackServiceProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        // Fetches the model, then the view, and constructs the presenter before touching any
        // field, because the setters need an object to write into.
        FeedBackPresenter instance =
                new FeedBackPresenter(feedBackModelProvider.get(), feedBackServiceProvider.get());
        // Assigns error handler, application, image loader and app manager in that order. A
        // provider that returns null leaves its field null, since nothing is checked.
        FeedBackPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
        FeedBackPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        FeedBackPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        FeedBackPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    @Override
    public FeedBackPresenter get() {
        // Hands the stored providers to newInstance, so a single get() makes six provider.get()
        // calls.
        return newInstance(feedBackModelProvider, feedBackServiceProvider, rxErrorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
