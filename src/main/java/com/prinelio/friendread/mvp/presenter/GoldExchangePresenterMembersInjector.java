/*
 * Assigns four framework objects to an existing GoldExchangePresenter: RxErrorHandler,
 * Application, ImageLoader and AppManager. injectMembers draws one value from each stored provider
 * and passes it to the matching static setter. GoldExchangePresenterFactory calls the same static
 * setters after constructing a presenter, so these four methods are the single place the fields
 * are written.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GoldExchangePresenterMembersInjector implements MembersInjector<GoldExchangePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public GoldExchangePresenterMembersInjector(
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
   * Requests all four values again on each call and overwrites the fields, so repeated calls
   * reassign rather than skip.
   */
  @Override
  public void injectMembers(GoldExchangePresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(GoldExchangePresenter instance, RxErrorHandler errorHandler) {
    // Writes the presenter's errorHandler field directly, so that field must be visible in this
    // package; a null instance throws NullPointerException.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(GoldExchangePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(GoldExchangePresenter instance, ImageLoader imageLoader) {
    // A null image loader is stored without complaint.
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(GoldExchangePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
