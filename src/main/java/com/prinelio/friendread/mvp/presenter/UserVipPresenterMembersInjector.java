/*
 * Sets four framework objects on an existing UserVipPresenter: RxErrorHandler, Application,
 * ImageLoader and AppManager. injectMembers pulls one value from each provider and passes it to
 * the matching static setter. UserVipPresenterFactory calls the same setters after construction,
 * so the field writes are kept here.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserVipPresenterMembersInjector implements MembersInjector<UserVipPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public UserVipPresenterMembersInjector(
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
   * Re-fetches all four values on every call, replacing earlier assignments.
   */
  @Override
  public void injectMembers(UserVipPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(UserVipPresenter instance, RxErrorHandler errorHandler) {
    // Direct write to errorHandler, so that field must be package-visible; a null instance throws
    // NullPointerException.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(UserVipPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(UserVipPresenter instance, ImageLoader imageLoader) {
    // No null check is made on the value stored.
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(UserVipPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
