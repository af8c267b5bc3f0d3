/*
 * Builds BookClassifyPresenter objects. Each get() pulls a BookClassModel and a BookClassView for
 * the constructor, then pulls an RxErrorHandler, the Application, an ImageLoader and the
 * AppManager and hands them to static setters on BookClassifyPresenterMembersInjector. No instance
 * is kept between calls, so every get() yields a fresh presenter. Because the fields are filled
 * after construction, the constructor cannot use any of those four services.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.contract.BookClassModel;
import com.prinelio.friendread.contract.BookClassView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * 此类用于创建 {@link BookClassifyPresenter} 对象
 * <p>
 * <p>
 * ================================================
 */
public final class BookClassifyPresenterFactory implements Factory<BookClassifyPresenter> {
    /**
     * Source of the first constructor argument, a BookClassModel.
     */
    private final Provider<BookClassModel> bookClassifyModelProvider;
    /**
     * Source of the second constructor argument, typed BookClassView.
     */
    private final Provider<BookClassView> bookClassifyServiceProvider;
    /**
     * Used only after construction, through injectRxErrorHandler.
     */
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Keeps the six providers without calling any of them; every fetch is deferred to get().
     */
    public BookClassifyPresenterFactory(
            Provider<BookClassModel> bookClassifyModelProvider, Provider<BookClassView> bookClassifyServiceProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {

        this.bookClassifyModelProvider = bookClassifyModelProvider;
        this.bookClassifyServiceProvider = bookClassifyServiceProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Static creation helper that forwards to the constructor and returns a new factory on every
     * call.
     */
    public static BookClassifyPresenterFactory create(
            Provider<BookClassModel> bookClassifyModelProvider, Provider<BookClassView> bookClassifyServiceProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new BookClassifyPresenterFactory(
                bookClassifyModelProvider, bookClassifyServiceProvider, rxErrorHandlerProvider, applicationProvider,
                imageLoaderProvider, appManagerProvider);
    }

    public static BookClassifyPresenter newInstance(
            Provider<BookClassModel> bookClassifyModelProvider, Provider<BookClassView> bookClassifyServiceProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        // The constructor arguments come first because the presenter must exist before fields can
        // be written. The model is fetched before the view.
        BookClassifyPresenter instance =
                new BookClassifyPresenter(bookClassifyModelProvider.get(), bookClassifyServiceProvider.get());
        // The error handler setter here is injectRxErrorHandler, unlike the injectErrorHandler
        // used by the other factories. The four setters run in a fixed order and pass through
        // whatever the providers return, null included.
        BookClassifyPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        BookClassifyPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        BookClassifyPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        BookClassifyPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    @Override
    public BookClassifyPresenter get() {
        // Delegates to newInstance with the stored providers. For example, three get() calls
        // produce three presenters and eighteen provider.get() calls.
        return newInstance(bookClassifyModelProvider, bookClassifyServiceProvider, rxErrorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
