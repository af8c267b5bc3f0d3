/*
 * Builds TradingRecordPresenter objects from a TradingRecordModel2 and a TradingRecordView, then
 * assigns four shared fields on each. create and the constructor only store providers. get passes
 * them to the static newInstance, which constructs the presenter and calls the static setters in
 * TradingRecordPresenterMembersInjector. A new presenter is returned on every get.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.contract.TradingRecordModel2;
import com.prinelio.friendread.contract.TradingRecordView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TradingRecordPresenterFactory implements Factory<TradingRecordPresenter> {
  /**
   * Holds the TradingRecordModel2 provider, which is the first constructor argument.
   */
  private final Provider<TradingRecordModel2> modelProvider;

  /**
   * Holds the TradingRecordView provider, which is the second constructor argument.
   */
  private final Provider<TradingRecordView> viewProvider;

  /**
   * Four providers whose values are set as fields after the constructor, not passed into it.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public TradingRecordPresenterFactory(
      Provider<TradingRecordModel2> modelProvider,
      Provider<TradingRecordView> viewProvider,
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
   * Wraps the providers in a new factory; none of them is asked for a value yet.
   */
  public static TradingRecordPresenterFactory create(
      Provider<TradingRecordModel2> modelProvider,
      Provider<TradingRecordView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new TradingRecordPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static TradingRecordPresenter newInstance(
      Provider<TradingRecordModel2> modelProvider,
      Provider<TradingRecordView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The model and view go to the constructor before any field setter runs, so the
    // TradingRecordPresenter constructor runs before this method sets errorHandler, application,
    // imageLoader or appManager.
    TradingRecordPresenter instance = new TradingRecordPresenter(modelProvider.get(), viewProvider.get());
    // Uses the injector's static setters, so this path and injectMembers assign the same fields in
    // the same order.
    TradingRecordPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    TradingRecordPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    TradingRecordPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    TradingRecordPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  @Override
  public TradingRecordPresenter get() {
    // Every call fetches one value from each of the six providers and returns a distinct
    // presenter; nothing is cached.
    return newInstance(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
