/*
 * Builds UserVipPresenter objects for dependency injection. A VipGoodsModel and a VipGoodsView go
 * to the constructor, after which an error handler, the Application, an image loader and an
 * AppManager are set through UserVipPresenterMembersInjector's static setters. The six providers
 * are stored and called only within newInstance, so each get() gives a new presenter.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.contract.VipGoodsModel;
import com.prinelio.friendread.contract.VipGoodsView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserVipPresenterFactory implements Factory<UserVipPresenter> {
  /**
   * Provides the VipGoodsModel passed first to the constructor.
   */
  private final Provider<VipGoodsModel> modelProvider;

  private final Provider<VipGoodsView> viewProvider;

  /**
   * This and the next three providers back fields written after construction.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public UserVipPresenterFactory(
      Provider<VipGoodsModel> modelProvider,
      Provider<VipGoodsView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Only keeps the providers; no dependency is created here.
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Builds a fresh presenter on every call through newInstance.
   */
  @Override
  public UserVipPresenter get() {
    return newInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Static alternative to the constructor with the same parameters.
   */
  public static UserVipPresenterFactory create(
      Provider<VipGoodsModel> modelProvider,
      Provider<VipGoodsView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new UserVipPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static UserVipPresenter newInstance(
      Provider<VipGoodsModel> modelProvider,
      Provider<VipGoodsView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The four fields set below are still unset while UserVipPresenter's constructor runs.
    UserVipPresenter instance = new UserVipPresenter(modelProvider.get(), viewProvider.get());
    // Setters run in a fixed order; if a provider throws, the exception propagates and the
    // instance is discarded.
    UserVipPresenterMembersInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    UserVipPresenterMembersInjector.injectApplication(
        instance, applicationProvider.get());
    UserVipPresenterMembersInjector.injectImageLoader(
        instance, imageLoaderProvider.get());
    UserVipPresenterMembersInjector.injectAppManager(
        instance, appManagerProvider.get());
    return instance;
  }
}
