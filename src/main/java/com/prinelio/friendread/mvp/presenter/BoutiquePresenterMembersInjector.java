/*
 * Assigns the error handler, application, image loader and app manager fields of a
 * BoutiquePresenter after it has been constructed. injectMembers pulls one value from each stored
 * Provider and hands it to the static setter of the same name. BoutiquePresenterFactory also calls
 * these static setters directly, so changing their signatures affects both paths.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BoutiquePresenterMembersInjector implements MembersInjector<BoutiquePresenter> {
  /**
   * These providers are read on every injectMembers call, not when the injector is built, so each
   * injection fetches values again.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public BoutiquePresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public void injectMembers(BoutiquePresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(BoutiquePresenter instance, RxErrorHandler errorHandler) {
    // The field is assigned without any check, so a null from the provider is stored as is.
    // mErrorHandler has to stay visible to this package for the write to compile.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(BoutiquePresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(BoutiquePresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(BoutiquePresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
