/*
 * Writes the error handler, Application, image loader and app manager into an existing
 * ReadLockAdPresenter. The four providers are stored at construction and queried only in
 * injectMembers, which passes each result to a one-line static setter. ReadLockAdPresenterFactory
 * calls these same setters right after the constructor, so both paths set the same fields.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReadLockAdPresenterMembersInjector implements MembersInjector<ReadLockAdPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ReadLockAdPresenterMembersInjector(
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
   * Requests one value per provider on every call; calling it twice replaces the earlier values,
   * and a throwing provider stops the remaining assignments.
   */
  @Override
  public void injectMembers(ReadLockAdPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(ReadLockAdPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ReadLockAdPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ReadLockAdPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Stores the manager as given; whether it is shared with other presenters depends on the
   * provider.
   */
  public static void injectAppManager(ReadLockAdPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
