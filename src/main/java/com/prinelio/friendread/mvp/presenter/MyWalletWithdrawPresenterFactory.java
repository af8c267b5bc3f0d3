/*
 * Builds MyWalletWithdrawPresenter objects from a WalletModel and a WalletView and then fills
 * their four shared fields. get passes the six stored providers to the static newInstance, which
 * constructs the presenter and calls the static setters of
 * MyWalletWithdrawPresenterMembersInjector. The factory keeps no presenter, so every get yields a
 * new one.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.contract.WalletModel;
import com.prinelio.friendread.contract.WalletView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyWalletWithdrawPresenterFactory implements Factory<MyWalletWithdrawPresenter> {
  /**
   * Holds the WalletModel provider, which is the first constructor argument.
   */
  private final Provider<WalletModel> modelProvider;

  /**
   * Holds the WalletView provider, which is the second constructor argument.
   */
  private final Provider<WalletView> viewProvider;

  /**
   * These four providers are read only after the presenter's constructor has run.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public MyWalletWithdrawPresenterFactory(
      Provider<WalletModel> modelProvider,
      Provider<WalletView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Static wrapper around the constructor; the parameter order must match the constructor and
   * newInstance.
   */
  public static MyWalletWithdrawPresenterFactory create(
      Provider<WalletModel> modelProvider,
      Provider<WalletView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MyWalletWithdrawPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static MyWalletWithdrawPresenter newInstance(
      Provider<WalletModel> modelProvider,
      Provider<WalletView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Model and view are fetched and passed in before any field is set, so the
    // MyWalletWithdrawPresenter constructor runs before this method sets errorHandler,
    // application, imageLoader and appManager.
    MyWalletWithdrawPresenter instance = new MyWalletWithdrawPresenter(modelProvider.get(), viewProvider.get());
    // These are the same setters injectMembers uses, applied in the same order.
    MyWalletWithdrawPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    MyWalletWithdrawPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MyWalletWithdrawPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MyWalletWithdrawPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The caller owns the returned presenter; nothing here keeps a reference to it.
    return instance;
  }

  @Override
  public MyWalletWithdrawPresenter get() {
    // Each call reads every provider once and returns a distinct presenter.
    return newInstance(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
