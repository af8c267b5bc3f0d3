/*
 * Fills four framework fields of an existing ReadTimeConvetTicketPresenter: errorHandler,
 * application, imageLoader and appManager. The constructor stores one provider per field, and
 * injectMembers asks each provider for a value and passes it to the matching static setter.
 * ReadTimeConvetTicketPresenterFactory calls the same setters directly after construction, so the
 * fields are assigned the same way on either path.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReadTimeConvetTicketPresenterMembersInjector implements MembersInjector<ReadTimeConvetTicketPresenter> {
  /**
   * Stored unresolved; the provider is first called when injectMembers runs.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ReadTimeConvetTicketPresenterMembersInjector(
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
   * Each call queries all four providers in order and overwrites the fields. A provider that
   * throws leaves the fields after it unchanged.
   */
  @Override
  public void injectMembers(ReadTimeConvetTicketPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * A plain assignment with no check; passing null clears the field.
   */
  public static void injectErrorHandler(ReadTimeConvetTicketPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ReadTimeConvetTicketPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ReadTimeConvetTicketPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ReadTimeConvetTicketPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
