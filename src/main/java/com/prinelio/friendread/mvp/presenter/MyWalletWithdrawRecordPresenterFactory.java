/*
 * Produces MyWalletWithdrawRecordPresenter instances from a WithdrawRecordModel and a
 * WithdrawRecordView, then sets the error handler, application, image loader and app manager
 * fields on each. Providers are stored, not read, until get calls the static newInstance.
 * newInstance constructs the presenter and applies the static setters from
 * MyWalletWithdrawRecordPresenterMembersInjector. Each get call builds a new presenter.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.contract.WithdrawRecordModel;
import com.prinelio.friendread.contract.WithdrawRecordView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyWalletWithdrawRecordPresenterFactory implements Factory<MyWalletWithdrawRecordPresenter> {
  /**
   * Holds the WithdrawRecordModel provider, which is the first constructor argument.
   */
  private final Provider<WithdrawRecordModel> modelProvider;

  /**
   * Holds the WithdrawRecordView provider, which is the second constructor argument.
   */
  private final Provider<WithdrawRecordView> viewProvider;

  /**
   * Providers for values assigned as fields after construction rather than passed to the
   * constructor.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public MyWalletWithdrawRecordPresenterFactory(
      Provider<WithdrawRecordModel> modelProvider,
      Provider<WithdrawRecordView> viewProvider,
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
   * Same effect as the public constructor; no provider is read here.
   */
  public static MyWalletWithdrawRecordPresenterFactory create(
      Provider<WithdrawRecordModel> modelProvider,
      Provider<WithdrawRecordView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MyWalletWithdrawRecordPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static MyWalletWithdrawRecordPresenter newInstance(
      Provider<WithdrawRecordModel> modelProvider,
      Provider<WithdrawRecordView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Constructor first, fields second: the MyWalletWithdrawRecordPresenter constructor runs
    // before this method sets errorHandler, application, imageLoader and appManager, so it should
    // not depend on them.
    MyWalletWithdrawRecordPresenter instance = new MyWalletWithdrawRecordPresenter(modelProvider.get(), viewProvider.get());
    // Delegates to the injector's static setters, so field assignment matches injectMembers
    // exactly and in the same order.
    MyWalletWithdrawRecordPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    MyWalletWithdrawRecordPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MyWalletWithdrawRecordPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MyWalletWithdrawRecordPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // At this point all four shared fields hold the values fetched from their providers during
    // this call.
    return instance;
  }

  @Override
  public MyWalletWithdrawRecordPresenter get() {
    // No caching: every get reads all six providers once and returns a different presenter.
    return newInstance(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
