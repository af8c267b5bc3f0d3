/*
 * Injects four fields into an AccountPresenter that already exists. injectMembers pulls one value
 * from each stored provider and passes it to a static setter, which assigns mErrorHandler,
 * mApplication, mImageLoader or mAppManager directly. The static setters need no instance of this
 * class, so code that already holds a presenter and the values can call them directly.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AccountPresenterMembersInjector implements MembersInjector<AccountPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public AccountPresenterMembersInjector(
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
   * Fetches from every provider on each call, in the order error handler, application, image
   * loader, app manager. Injecting the same presenter twice fetches all four again and overwrites
   * them.
   */
  @Override
  public void injectMembers(AccountPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

    /**
     * Writes the field from outside the presenter, so that field cannot be private. A null
     * instance throws NullPointerException here.
     */
    public static void injectErrorHandler(AccountPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    public static void injectApplication(AccountPresenter instance, Application application) {
        instance.mApplication = application;
    }

    public static void injectImageLoader(AccountPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    public static void injectAppManager(AccountPresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }
}
