/*
 * Fills four fields of a BookReviewsPresenter that already exists: the RxErrorHandler, the
 * Application, the ImageLoader and the AppManager. The constructor only keeps one Provider per
 * field, so no value is requested until injectMembers runs. injectMembers then fetches the four
 * values and passes each one to its static inject method, which assigns it straight to the
 * presenter. The static methods compile only while those m-prefixed fields can be reached from
 * this package, and other code can call them on a presenter it built itself.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BookReviewsPresenterMembersInjector implements MembersInjector<BookReviewsPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public BookReviewsPresenterMembersInjector(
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
   * Asks each provider once per call, in the order error handler, application, image loader, app
   * manager. Calling it a second time asks the providers again and overwrites all four fields with
   * whatever they return.
   */
  @Override
  public void injectMembers(BookReviewsPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(BookReviewsPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(BookReviewsPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(BookReviewsPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(BookReviewsPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
