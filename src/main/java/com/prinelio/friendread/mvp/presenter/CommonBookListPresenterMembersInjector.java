/*
 * Injects the framework services into an existing CommonBookListPresenter. injectMembers calls
 * get() on each of four providers and passes the result to a static setter, which assigns the
 * presenter's errorHandler, application, imageLoader or appManager field. The static setters can
 * also be invoked directly, without an instance of this class.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommonBookListPresenterMembersInjector implements MembersInjector<CommonBookListPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public CommonBookListPresenterMembersInjector(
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
   * Each invocation fetches all four values again, in the order error handler, application, image
   * loader, app manager, replacing whatever the fields held before.
   */
  @Override
  public void injectMembers(CommonBookListPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

    /**
     * Writes the field from outside its class, so it must have at least package visibility.
     * Passing a null instance raises NullPointerException.
     */
    public static void injectErrorHandler(CommonBookListPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(CommonBookListPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(CommonBookListPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(CommonBookListPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
