/*
 * Creates AccountPresenter objects on request. Each get() call fetches a SubmitModel and a
 * MessageView for the constructor, then fetches four shared services and writes them into the new
 * presenter through the static setters of AccountPresenterMembersInjector. Nothing is cached, so
 * each get() returns a distinct presenter. Field injection runs only after the constructor
 * returns, so inside the constructor those four fields are still null.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.contract.MessageView;
import com.prinelio.friendread.contract.SubmitModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * 此类用于创建 {@link AccountPresenter} 对象
 * <p>
 * <p>
 * ================================================
 */
public final class AccountPresenterFactory implements Factory<AccountPresenter> {
    /**
     * Yields the presenter's first constructor argument, typed SubmitModel.
     */
    private final Provider<SubmitModel> accountModelProvider;
    /**
     * Yields the second constructor argument, whose type is MessageView.
     */
    private final Provider<MessageView> accountServiceProvider;
    /**
     * This provider and the three after it are used only for field injection, never for the
     * constructor.
     */
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Only stores the providers and fetches nothing, so a failing provider shows up later, on the
     * first get().
     */
    public AccountPresenterFactory(
            Provider<SubmitModel> accountModelProvider, Provider<MessageView> accountServiceProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {

        this.accountModelProvider = accountModelProvider;
        this.accountServiceProvider = accountServiceProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * A thin wrapper around the constructor; each call builds a separate factory that holds the
     * same providers.
     */
    public static AccountPresenterFactory create(
            Provider<SubmitModel> accountModelProvider, Provider<MessageView> accountServiceProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new AccountPresenterFactory(
                accountModelProvider, accountServiceProvider, rxErrorHandlerProvider, applicationProvider,
                imageLoaderProvider, appManagerProvider);
    }

    public static AccountPresenter newInstance(
            Provider<SubmitModel> accountModelProvider, Provider<MessageView> accountServiceProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        // The model and view are fetched first, model before view, because the constructor needs
        // both before any field can be set.
        AccountPresenter instance =
                new AccountPresenter(accountModelProvider.get(), accountServiceProvider.get());
        // Fields are set in the order error handler, application, image loader, app manager. The
        // setters check nothing, so a null from a provider stays null in the field.
        AccountPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
        AccountPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        AccountPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        AccountPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    @Override
    public AccountPresenter get() {
        // One get() call costs six provider.get() calls: two for the constructor and four for the
        // fields.
        return newInstance(accountModelProvider, accountServiceProvider, rxErrorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
