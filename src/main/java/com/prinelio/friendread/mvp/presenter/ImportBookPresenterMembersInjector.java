/*
 * Writes four shared framework objects into an existing ImportBookPresenter: RxErrorHandler,
 * Application, ImageLoader and AppManager. injectMembers fetches one value per provider and passes
 * each to its static setter. ImportBookPresenterFactory uses the same static setters after
 * construction, so both paths assign the fields identically.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ImportBookPresenterMembersInjector implements MembersInjector<ImportBookPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ImportBookPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Each call fetches fresh values from all four providers and overwrites the previous ones.
   */
  @Override
  public void injectMembers(ImportBookPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(ImportBookPresenter instance, RxErrorHandler errorHandler) {
    // Plain field assignment; errorHandler must not be private, and a null instance raises
    // NullPointerException.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ImportBookPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ImportBookPresenter instance, ImageLoader imageLoader) {
    // Stores whatever is passed, including null.
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ImportBookPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
