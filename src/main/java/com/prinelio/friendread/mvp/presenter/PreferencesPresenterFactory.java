/*
 * Builds PreferencesPresenter objects for dependency injection. A VipOrderModel and a StatusView
 * go to the constructor, after which an error handler, the Application, an image loader and an
 * AppManager are set through PreferencesPresenterMembersInjector's static setters. The six
 * providers are stored up front and consulted only when newInstance runs, so every get() returns a
 * separate presenter.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.contract.StatusView;
import com.prinelio.friendread.contract.VipOrderModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PreferencesPresenterFactory implements Factory<PreferencesPresenter> {
  /**
   * Provides the VipOrderModel passed first to the constructor.
   */
  private final Provider<VipOrderModel> modelProvider;

  private final Provider<StatusView> viewProvider;

  /**
   * This provider and the three below back fields written after construction.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public PreferencesPresenterFactory(
      Provider<VipOrderModel> modelProvider,
      Provider<StatusView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Keeps the providers without calling them, so building the factory creates no dependencies.
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Delegates to newInstance each time; results are never cached.
   */
  @Override
  public PreferencesPresenter get() {
    return newInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Static factory method mirroring the constructor.
   */
  public static PreferencesPresenterFactory create(
      Provider<VipOrderModel> modelProvider,
      Provider<StatusView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PreferencesPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static PreferencesPresenter newInstance(
      Provider<VipOrderModel> modelProvider,
      Provider<StatusView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The four fields set below are still unset while PreferencesPresenter's constructor runs,
    // since only model and view are passed in.
    PreferencesPresenter instance = new PreferencesPresenter(modelProvider.get(), viewProvider.get());
    // Values are fetched one at a time just before each setter; any provider exception propagates
    // and the instance is lost.
    PreferencesPresenterMembersInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    PreferencesPresenterMembersInjector.injectApplication(
        instance, applicationProvider.get());
    PreferencesPresenterMembersInjector.injectImageLoader(
        instance, imageLoaderProvider.get());
    PreferencesPresenterMembersInjector.injectAppManager(
        instance, appManagerProvider.get());
    return instance;
  }
}
