/*
 * Creates SettingPresenter objects. Each get() fetches an AccountModel2 and a BaseEmptyView for
 * the constructor, then fetches four framework services and stores them into the presenter through
 * SettingPresenterMembersInjector's static setters. No presenter is retained, so each call gives a
 * new one. Because the fields are set after construction, the constructor sees them unset.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.contract.AccountModel2;
import com.prinelio.friendread.contract.BaseEmptyView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * 此类用于创建 {@link SettingPresenter} 对象
 * <p>
 * <p>
 * ================================================
 */
public final class SettingPresenterFactory implements Factory<SettingPresenter> {
    /**
     * Supplies the first constructor argument, an AccountModel2.
     */
    private final Provider<AccountModel2> modelProvider;
    /**
     * Supplies the second constructor argument, whose type is BaseEmptyView.
     */
    private final Provider<BaseEmptyView> serviceProvider;
    /**
     * Used only for field injection, as are the three providers after it.
     */
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Records the providers only; every fetch waits for get() or newInstance.
     */
    public SettingPresenterFactory(
            Provider<AccountModel2> modelProvider, Provider<BaseEmptyView> serviceProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {

        this.modelProvider = modelProvider;
        this.serviceProvider = serviceProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Wraps the constructor; each call returns a distinct factory.
     */
    public static SettingPresenterFactory create(Provider<AccountModel2> modelProvider, Provider<BaseEmptyView> serviceProvider,
                                                 Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
                                                 Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new SettingPresenterFactory(modelProvider, serviceProvider, rxErrorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public static SettingPresenter newInstance(Provider<AccountModel2> modelProvider, Provider<BaseEmptyView> serviceProvider,
                                               Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
                                               Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        // Model first, then view, both consumed by the constructor before any field is written,
        // because the setters need a built presenter.
        SettingPresenter
                instance = new SettingPresenter(modelProvider.get(), serviceProvider.get());
        // The fields are set in the order error handler, application, image loader, app manager,
        // with no null checks on the values.
        SettingPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
        SettingPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        SettingPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        SettingPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    @Override
    public SettingPresenter get() {
        // Each get() leads to six provider.get() calls: two for construction and four for fields.
        return newInstance(modelProvider,
                serviceProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
