/*
 * Sets four fields on an already built PreferencesPresenter: RxErrorHandler, Application,
 * ImageLoader and AppManager. injectMembers takes one value from each stored provider and passes
 * it to the matching static setter. PreferencesPresenterFactory calls these same setters right
 * after constructing a presenter, so field writes happen only in this class.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PreferencesPresenterMembersInjector implements MembersInjector<PreferencesPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public PreferencesPresenterMembersInjector(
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
   * Fetches all four values anew on every call and overwrites whatever the fields held.
   */
  @Override
  public void injectMembers(PreferencesPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(PreferencesPresenter instance, RxErrorHandler errorHandler) {
    // Direct write to errorHandler, which must be accessible in this package; passing a null
    // instance throws NullPointerException.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(PreferencesPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(PreferencesPresenter instance, ImageLoader imageLoader) {
    // No validation; a null imageLoader is stored as given.
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(PreferencesPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
