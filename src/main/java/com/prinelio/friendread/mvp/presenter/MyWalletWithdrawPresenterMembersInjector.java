/*
 * Populates four shared fields on an existing MyWalletWithdrawPresenter. Providers are stored at
 * construction and read only in injectMembers, which hands each value to a static setter.
 * MyWalletWithdrawPresenterFactory reuses these setters after building a presenter, so both routes
 * assign the same fields the same way.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyWalletWithdrawPresenterMembersInjector implements MembersInjector<MyWalletWithdrawPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public MyWalletWithdrawPresenterMembersInjector(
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
  public void injectMembers(MyWalletWithdrawPresenter instance) {
    // One get per provider per call; a second call overwrites every field with newly fetched
    // values.
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectRxErrorHandler(MyWalletWithdrawPresenter instance,
      RxErrorHandler rxErrorHandler) {
    // Assigns errorHandler directly; the presenter field must stay reachable from this package.
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(MyWalletWithdrawPresenter instance, Application application) {
    // The static setters take plain values, so other code can set a single field without
    // providers.
    instance.application = application;
  }

  public static void injectImageLoader(MyWalletWithdrawPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(MyWalletWithdrawPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
