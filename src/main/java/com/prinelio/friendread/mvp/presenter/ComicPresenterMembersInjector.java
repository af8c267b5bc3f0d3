/*
 * Fills the four framework fields of a ComicPresenter that has already been built. injectMembers
 * asks each provider for a value and routes it through a static setter, which assigns
 * mErrorHandler, mApplication, mImageLoader or mAppManager. The setters are static, so they can be
 * called on any ComicPresenter without constructing this injector.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ComicPresenterMembersInjector implements MembersInjector<ComicPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ComicPresenterMembersInjector(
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
   * Every call fetches afresh from all four providers, in the order error handler, application,
   * image loader, app manager, and overwrites any earlier values.
   */
  @Override
  public void injectMembers(ComicPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

    /**
     * Assigns the presenter field directly from another class in the same package, which requires
     * that field to be non-private. A null instance fails with NullPointerException.
     */
    public static void injectErrorHandler(ComicPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    public static void injectApplication(ComicPresenter instance, Application application) {
        instance.mApplication = application;
    }

    public static void injectImageLoader(ComicPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    public static void injectAppManager(ComicPresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }
}
