/*
 * Builds GoldExchangePresenter objects for dependency injection. A WalletOperationModel and a
 * WalletInfoView are passed to the constructor, and then an error handler, the Application, an
 * image loader and an AppManager are set through GoldExchangePresenterMembersInjector's static
 * setters. The factory stores its six providers and calls them only in provideInstance, so every
 * get() returns a freshly built presenter.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.contract.WalletInfoView;
import com.prinelio.friendread.contract.WalletOperationModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GoldExchangePresenterFactory implements Factory<GoldExchangePresenter> {
  /**
   * Source of the WalletOperationModel used as the first constructor argument.
   */
  private final Provider<WalletOperationModel> modelProvider;

  private final Provider<WalletInfoView> viewProvider;

  /**
   * This and the three providers below feed fields assigned once the presenter exists.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public GoldExchangePresenterFactory(
      Provider<WalletOperationModel> modelProvider,
      Provider<WalletInfoView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Stores the providers only; nothing is fetched or constructed here.
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Each call goes through provideInstance, which is the build method's name in this factory, and
   * returns a new object.
   */
  @Override
  public GoldExchangePresenter get() {
    return provideInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Static counterpart to the constructor with identical parameters.
   */
  public static GoldExchangePresenterFactory create(
      Provider<WalletOperationModel> modelProvider,
      Provider<WalletInfoView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new GoldExchangePresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static GoldExchangePresenter provideInstance(
      Provider<WalletOperationModel> modelProvider,
      Provider<WalletInfoView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The constructor gets only model and view; the four fields set next are still unset during
    // construction.
    GoldExchangePresenter instance = new GoldExchangePresenter(modelProvider.get(), viewProvider.get());
    // Fields are assigned in a fixed order; if a provider throws, later fields stay unset and the
    // instance is not returned.
    GoldExchangePresenterMembersInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    GoldExchangePresenterMembersInjector.injectApplication(
        instance, applicationProvider.get());
    GoldExchangePresenterMembersInjector.injectImageLoader(
        instance, imageLoaderProvider.get());
    GoldExchangePresenterMembersInjector.injectAppManager(
        instance, appManagerProvider.get());
    return instance;
  }
}
