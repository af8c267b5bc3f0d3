/*
 * Sets four framework fields on an existing ReadInviteSharePresenter: errorHandler, application,
 * imageLoader and appManager. The constructor keeps the providers without calling them.
 * injectMembers later requests one value from each provider and passes it to the matching static
 * setter, which does a single direct assignment. The static setters can also be used one at a time
 * by code that constructs the presenter itself.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReadInviteSharePresenterMembersInjector implements MembersInjector<ReadInviteSharePresenter> {
  /**
   * Holding the provider instead of the handler delays the lookup until injection.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ReadInviteSharePresenterMembersInjector(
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
   * Always runs the four assignments in the same sequence; if one provider throws, the fields
   * before it are already set and the rest keep their previous values.
   */
  @Override
  public void injectMembers(ReadInviteSharePresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * No null check is made, so a null argument leaves errorHandler null.
   */
  public static void injectErrorHandler(ReadInviteSharePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ReadInviteSharePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ReadInviteSharePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ReadInviteSharePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
