/*
 * Injects the error handler, Application, image loader and app manager into an existing
 * BookScorePresenter. The providers are stored at construction and queried only inside
 * injectMembers, which passes each result to a one-line static setter for the matching field.
 * BookScorePresenterFactory calls these same static setters right after the presenter's
 * constructor, so renaming one of these fields touches both paths.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BookScorePresenterMembersInjector implements MembersInjector<BookScorePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public BookScorePresenterMembersInjector(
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
   * If a provider throws partway through, the fields assigned before it keep their new values and
   * the later fields stay as they were.
   */
  @Override
  public void injectMembers(BookScorePresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Performs a plain assignment with no check, so a null handler simply leaves mErrorHandler null.
   */
  public static void injectErrorHandler(BookScorePresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(BookScorePresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(BookScorePresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(BookScorePresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
