/*
 * Fills the four framework fields of a BookrackPresenter that already exists. The constructor
 * keeps one Provider per field, and injectMembers asks each one for a value and writes it through
 * the matching static setter. The setters are static, so other code in the package can assign a
 * single field without building an injector.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BookrackPresenterMembersInjector implements MembersInjector<BookrackPresenter> {
  /**
   * The providers are only stored here and are queried on each injectMembers call, so injecting
   * two presenters calls every get() twice.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public BookrackPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public void injectMembers(BookrackPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(
      BookrackPresenter instance, RxErrorHandler errorHandler) {
    // The field is written directly, so mErrorHandler must stay visible within this package.
    // Making it private or renaming it breaks this setter, and the same holds for the three
    // setters below.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(BookrackPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(BookrackPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(BookrackPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
