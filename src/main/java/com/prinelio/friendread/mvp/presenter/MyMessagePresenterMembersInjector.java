/*
 * Fills four framework fields of an existing MyMessagePresenter. injectMembers pulls one value
 * from each provider and forwards it to a static setter, which stores it in errorHandler,
 * application, imageLoader or appManager. The setters are static and need only the presenter and
 * the value.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyMessagePresenterMembersInjector implements MembersInjector<MyMessagePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public MyMessagePresenterMembersInjector(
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
   * Calls get() on each provider at every invocation, in the order error handler, application,
   * image loader, app manager. Injecting twice fetches and overwrites all four again.
   */
  @Override
  public void injectMembers(MyMessagePresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

    /**
     * The field is written directly from this class, so the presenter must not declare it private.
     * A null instance fails with NullPointerException.
     */
    public static void injectErrorHandler(MyMessagePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(MyMessagePresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(MyMessagePresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(MyMessagePresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
