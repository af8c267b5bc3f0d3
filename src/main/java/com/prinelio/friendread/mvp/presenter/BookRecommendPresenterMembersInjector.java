/*
 * Fills four fields on an existing BookRecommendPresenter: the RxErrorHandler, Application,
 * ImageLoader and AppManager. injectMembers reads one value from each provider and forwards it to
 * the static setter of the same name. BookRecommendPresenterFactory uses these static setters
 * directly after building a presenter, so both routes assign the fields the same way.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BookRecommendPresenterMembersInjector implements MembersInjector<BookRecommendPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public BookRecommendPresenterMembersInjector(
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
   * Calls get() on all four providers each time, replacing any values assigned before.
   */
  @Override
  public void injectMembers(BookRecommendPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(BookRecommendPresenter instance, RxErrorHandler errorHandler) {
    // Direct assignment to mErrorHandler, which therefore cannot be private; passing a null
    // instance throws NullPointerException.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(BookRecommendPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(BookRecommendPresenter instance, ImageLoader imageLoader) {
    // Null is stored as-is; no check is made.
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(BookRecommendPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
