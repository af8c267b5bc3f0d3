/*
 * Sets the error handler, application, image loader and app manager fields on an existing
 * BookCommentDetailsPresenter. The stored providers are read inside injectMembers, which passes
 * each value to one of four static setters. BookCommentDetailsPresenterFactory calls those same
 * setters right after constructing a presenter, so both paths assign the fields identically.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BookCommentDetailsPresenterMembersInjector implements MembersInjector<BookCommentDetailsPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public BookCommentDetailsPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public void injectMembers(BookCommentDetailsPresenter instance) {
    // Providers are queried in a fixed order, one get per provider per call, and each returned
    // value is stored as is.
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectRxErrorHandler(BookCommentDetailsPresenter instance,
      RxErrorHandler rxErrorHandler) {
    // Direct field write: the presenter field must not be private, and renaming it requires
    // changing this setter too.
    instance.mErrorHandler = rxErrorHandler;
  }

  public static void injectApplication(BookCommentDetailsPresenter instance,
      Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(BookCommentDetailsPresenter instance,
      ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(BookCommentDetailsPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
