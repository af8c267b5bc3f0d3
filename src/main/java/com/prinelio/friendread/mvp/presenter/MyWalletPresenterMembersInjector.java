/*
 * Injects four framework fields into a MyWalletPresenter that already exists. injectMembers gets a
 * value from each provider and passes it to a static setter that assigns errorHandler,
 * application, imageLoader or appManager. The static setters can be used on their own, without
 * creating this injector.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyWalletPresenterMembersInjector implements MembersInjector<MyWalletPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public MyWalletPresenterMembersInjector(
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
   * Runs all four provider.get() calls every time, in the order error handler, application, image
   * loader, app manager. A second call replaces the values from the first.
   */
  @Override
  public void injectMembers(MyWalletPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

    /**
     * Sets the presenter's field from outside its class, so the field has to be non-private. A
     * null instance throws NullPointerException.
     */
    public static void injectErrorHandler(MyWalletPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(MyWalletPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(MyWalletPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(MyWalletPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
