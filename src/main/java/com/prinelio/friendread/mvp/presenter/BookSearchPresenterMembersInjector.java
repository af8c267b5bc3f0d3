/*
 * Writes four shared objects into a BookSearchPresenter after it is built. The constructor stores
 * the providers without calling them. injectMembers requests one value from each provider and
 * hands it to the static setter for the matching m-prefixed field. BookSearchPresenterFactory
 * calls the static setters directly and skips this object, so both paths end in the same four
 * assignments.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BookSearchPresenterMembersInjector implements MembersInjector<BookSearchPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public BookSearchPresenterMembersInjector(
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
   * The order is error handler, application, image loader, app manager. A provider that throws
   * stops the sequence, and the fields after it are left untouched.
   */
  @Override
  public void injectMembers(BookSearchPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Assigns whatever it is given, null included, with no check.
   */
  public static void injectErrorHandler(BookSearchPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(BookSearchPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(BookSearchPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(BookSearchPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
