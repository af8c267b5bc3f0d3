/*
 * Sets the errorHandler, application, imageLoader and appManager fields of an existing
 * InviteCodePresenter. These fields have no m prefix, unlike several other presenters in this
 * package. The constructor keeps the four providers, and injectMembers asks each one for a value
 * and routes it through the matching static method. Those static methods can also be called alone
 * to set a single field.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InviteCodePresenterMembersInjector implements MembersInjector<InviteCodePresenter> {
  /**
   * Kept as a Provider rather than a value, so nothing is requested until injectMembers runs.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public InviteCodePresenterMembersInjector(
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
   * Each call requests four new values from the providers and assigns them in order. Repeating it
   * overwrites earlier values, and an exception from a provider leaves the remaining fields
   * unchanged.
   */
  @Override
  public void injectMembers(InviteCodePresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(InviteCodePresenter instance, RxErrorHandler errorHandler) {
    // Stores the argument as given, so passing null clears the field.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(InviteCodePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(InviteCodePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(InviteCodePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
