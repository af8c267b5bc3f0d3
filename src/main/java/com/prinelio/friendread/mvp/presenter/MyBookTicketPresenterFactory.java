/*
 * Makes MyBookTicketPresenter objects for Dagger. The factory keeps six providers and get() hands
 * them to newInstance. newInstance builds the presenter from a TicketModel and a TicketView, then
 * fills the framework fields through MyBookTicketPresenterMembersInjector's static setters in the
 * order errorHandler, application, imageLoader, appManager. create only wraps the providers in a
 * new factory. No instance is cached, so every get() produces a separate presenter.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.contract.TicketModel;
import com.prinelio.friendread.contract.TicketView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyBookTicketPresenterFactory implements Factory<MyBookTicketPresenter> {
  /**
   * The TicketModel provider for the first constructor argument. The view provider below gives the
   * second.
   */
  private final Provider<TicketModel> modelProvider;

  private final Provider<TicketView> viewProvider;

  /**
   * Field-injection provider. It and the next three are never passed to the constructor.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public MyBookTicketPresenterFactory(
      Provider<TicketModel> modelProvider,
      Provider<TicketView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Each call goes through newInstance, so a new presenter is built and every provider's get() is
   * called again.
   */
  @Override
  public MyBookTicketPresenter get() {
    return newInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static MyBookTicketPresenterFactory create(
      Provider<TicketModel> modelProvider,
      Provider<TicketView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MyBookTicketPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /** Creates a new instance of {@link MyBookTicketPresenter} with constructor injection. */
  public static MyBookTicketPresenter newInstance(
      Provider<TicketModel> modelProvider,
      Provider<TicketView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Construction comes first. The fields set below are assigned only after the constructor
    // returns, so the constructor cannot read them.
    MyBookTicketPresenter result =
        new MyBookTicketPresenter(modelProvider.get(), viewProvider.get());
    // The setter order mirrors the injector's injectMembers, and each provider is asked exactly
    // once per presenter.
    MyBookTicketPresenterMembersInjector.injectErrorHandler(result, errorHandlerProvider.get());
    MyBookTicketPresenterMembersInjector.injectApplication(result, applicationProvider.get());
    MyBookTicketPresenterMembersInjector.injectImageLoader(result, imageLoaderProvider.get());
    MyBookTicketPresenterMembersInjector.injectAppManager(result, appManagerProvider.get());
    return result;
  }
}
