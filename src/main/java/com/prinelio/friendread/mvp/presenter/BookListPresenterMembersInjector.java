/*
 * Sets four framework objects on a BookListPresenter that already exists: an RxErrorHandler, the
 * Application, an ImageLoader and an AppManager. injectMembers takes one value from each stored
 * provider and passes it to the matching static setter. BookListPresenterFactory calls those same
 * static setters right after constructing a presenter, so the field assignments live only here.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BookListPresenterMembersInjector implements MembersInjector<BookListPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public BookListPresenterMembersInjector(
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
   * Asks every provider again on each call and overwrites the four fields, so a second call
   * replaces the earlier values.
   */
  @Override
  public void injectMembers(BookListPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(BookListPresenter instance, RxErrorHandler errorHandler) {
    // Plain field write, so mErrorHandler must be reachable from this package; a null instance
    // throws NullPointerException, while a null handler is simply stored.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(BookListPresenter instance, Application application) {
    // No null check; whatever value is passed replaces the current field.
    instance.mApplication = application;
  }

  public static void injectImageLoader(BookListPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(BookListPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
