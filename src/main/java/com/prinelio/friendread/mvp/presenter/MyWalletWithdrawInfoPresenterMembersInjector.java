/*
 * Performs field injection on an existing MyWalletWithdrawInfoPresenter. injectMembers draws one
 * value from each of four providers and routes it through a static setter, which assigns
 * errorHandler, application, imageLoader or appManager directly. The static setters are
 * independent of any injector instance, so other code can call them with a presenter and the
 * values it already holds.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyWalletWithdrawInfoPresenterMembersInjector implements MembersInjector<MyWalletWithdrawInfoPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public MyWalletWithdrawInfoPresenterMembersInjector(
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
   * Fetches from each provider on every call, error handler first, then application, image loader
   * and app manager, so repeating it overwrites earlier values.
   */
  @Override
  public void injectMembers(MyWalletWithdrawInfoPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

    /**
     * A direct write to the presenter's field from another class, possible only because that field
     * is not private. A null instance causes NullPointerException.
     */
    public static void injectErrorHandler(MyWalletWithdrawInfoPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(MyWalletWithdrawInfoPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(MyWalletWithdrawInfoPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(MyWalletWithdrawInfoPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
