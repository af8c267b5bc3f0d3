/*
 * Sets four shared dependencies on a MyWalletWithdrawRecordPresenter after it has been built. The
 * providers given to the constructor are read only inside injectMembers, one get each. The values
 * go to static setters that MyWalletWithdrawRecordPresenterFactory also calls after construction,
 * so both paths fill the same fields in the same order.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyWalletWithdrawRecordPresenterMembersInjector implements MembersInjector<MyWalletWithdrawRecordPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public MyWalletWithdrawRecordPresenterMembersInjector(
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
  public void injectMembers(MyWalletWithdrawRecordPresenter instance) {
    // Fixed order: error handler, application, image loader, app manager; calling this again
    // replaces all four fields.
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectRxErrorHandler(MyWalletWithdrawRecordPresenter instance,
      RxErrorHandler rxErrorHandler) {
    // Direct assignment, so errorHandler must be non-private; renaming it on the presenter means
    // editing this setter.
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(MyWalletWithdrawRecordPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(MyWalletWithdrawRecordPresenter instance,
      ImageLoader imageLoader) {
    // The reference is stored as passed, without a copy.
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(MyWalletWithdrawRecordPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }
}
