package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.contract.WithdrawRecordModel;
import com.prinelio.friendread.contract.WithdrawRecordView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory for MyWalletWithdrawRecordPresenter. It takes the model and view through the
 * constructor and four shared services through fields.
 */
public final class MyWalletWithdrawRecordPresenterFactory implements Factory<MyWalletWithdrawRecordPresenter> {
  /**
   * Holds the WithdrawRecordModel provider, which is the first constructor argument despite the
   * field name.
   */
  private final Provider<WithdrawRecordModel> repositoryProvider;

  /**
   * Holds the WithdrawRecordView provider, which is the second constructor argument despite the
   * field name.
   */
  private final Provider<WithdrawRecordView> modelProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public MyWalletWithdrawRecordPresenterFactory(
      Provider<WithdrawRecordModel> MainModelProvider,
      Provider<WithdrawRecordView> MainContractViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.repositoryProvider = MainModelProvider;
    this.modelProvider = MainContractViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MyWalletWithdrawRecordPresenterFactory create(
      Provider<WithdrawRecordModel> MainModelProvider,
      Provider<WithdrawRecordView> MainContractViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MyWalletWithdrawRecordPresenterFactory(MainModelProvider, MainContractViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Calls get() once on each provider for a single presenter. Constructor arguments are taken
   * first, then the fields are filled.
   */
  public static MyWalletWithdrawRecordPresenter newInstance(
      Provider<WithdrawRecordModel> MainModelProvider,
      Provider<WithdrawRecordView> MainContractViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The instance must exist before the injector can set its fields.
    MyWalletWithdrawRecordPresenter instance = new MyWalletWithdrawRecordPresenter(MainModelProvider.get(), MainContractViewProvider.get());
    MyWalletWithdrawRecordPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    MyWalletWithdrawRecordPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MyWalletWithdrawRecordPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MyWalletWithdrawRecordPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Returns a new presenter on every call. Sharing depends only on the providers' scopes.
   */
  @Override
  public MyWalletWithdrawRecordPresenter get() {
    return newInstance(repositoryProvider, modelProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
