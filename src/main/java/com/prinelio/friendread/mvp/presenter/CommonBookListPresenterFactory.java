/*
 * Produces CommonBookListPresenter instances. For each get() it fetches a BookStackModel and a
 * BookStackView to call the constructor, then fetches four framework services and stores them into
 * the presenter's fields through CommonBookListPresenterMembersInjector's static setters. Nothing
 * is reused between calls, so each get() returns a new presenter. The constructor runs before any
 * field is set, so it sees those fields as null.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.contract.BookStackModel;
import com.prinelio.friendread.contract.BookStackView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * 此类用于创建 {@link CommonBookListPresenter} 对象
 * <p>
 * <p>
 * ================================================
 */
public final class CommonBookListPresenterFactory implements Factory<CommonBookListPresenter> {
    /**
     * Provides the first constructor argument; its type is BookStackModel.
     */
    private final Provider<BookStackModel> commonBookListModelProvider;
    /**
     * Provides the second constructor argument, typed BookStackView.
     */
    private final Provider<BookStackView> commonBookListServiceProvider;
    /**
     * This provider and the three that follow feed only field injection.
     */
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Just records the providers. No value is fetched until get() or newInstance runs.
     */
    public CommonBookListPresenterFactory(
            Provider<BookStackModel> commonBookListModelProvider, Provider<BookStackView>
                    commonBookListServiceProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager>
                    appManagerProvider) {

        this.commonBookListModelProvider = commonBookListModelProvider;
        this.commonBookListServiceProvider = commonBookListServiceProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Equivalent to calling the constructor; each call returns a separate factory.
     */
    public static CommonBookListPresenterFactory create(
            Provider<BookStackModel> commonBookListModelProvider,
            Provider<BookStackView> commonBookListServiceProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new CommonBookListPresenterFactory(
                commonBookListModelProvider, commonBookListServiceProvider, rxErrorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Static form of get(). It takes the providers as arguments, so it can build a presenter
     * without a factory instance.
     */
    public static CommonBookListPresenter newInstance(
            Provider<BookStackModel> commonBookListModelProvider,
            Provider<BookStackView> commonBookListServiceProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        // Model and view are fetched in that order and used at once, since field injection needs a
        // constructed object.
        CommonBookListPresenter
                instance = new CommonBookListPresenter(commonBookListModelProvider.get(), commonBookListServiceProvider
                .get());
        // The setters run in the order error handler, application, image loader, app manager. They
        // perform no checks, so a null from any provider is stored as is.
        CommonBookListPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
        CommonBookListPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        CommonBookListPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        CommonBookListPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    @Override
    public CommonBookListPresenter get() {
        // Each call fetches six values: two passed to the constructor and four written as fields.
        return newInstance(commonBookListModelProvider, commonBookListServiceProvider,
                rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
