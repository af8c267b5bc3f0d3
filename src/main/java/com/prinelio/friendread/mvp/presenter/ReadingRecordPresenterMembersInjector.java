/*
 * Fills the four framework fields of an existing ReadingRecordPresenter. The constructor stores a
 * Provider for each field, and injectMembers takes one value from every provider and passes it to
 * the matching static setter. ReadingRecordPresenterFactory calls these same static setters
 * directly while creating presenters, so both paths write the fields the same way.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReadingRecordPresenterMembersInjector
    implements MembersInjector<ReadingRecordPresenter> {
  /**
   * The providers are read lazily, once per injectMembers call, rather than when the injector is
   * constructed.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ReadingRecordPresenterMembersInjector(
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
  public void injectMembers(ReadingRecordPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(
      ReadingRecordPresenter instance, RxErrorHandler errorHandler) {
    // The field is written straight from this package, so ReadingRecordPresenter must keep
    // errorHandler non-private. A null value from the provider is stored as given.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ReadingRecordPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ReadingRecordPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ReadingRecordPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
