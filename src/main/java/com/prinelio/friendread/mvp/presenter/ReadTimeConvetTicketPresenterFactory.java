/*
 * Produces a ReadTimeConvetTicketPresenter from six providers. An OfflineModel and a SplashView
 * are fetched and passed to the constructor. The error handler, Application, image loader and app
 * manager are then assigned through the static methods of
 * ReadTimeConvetTicketPresenterMembersInjector. create only stores the providers in a new factory
 * and calls none of them. Each get, like each direct newInstance call, runs a complete build that
 * calls every provider exactly once.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.contract.OfflineModel;
import com.prinelio.friendread.contract.SplashView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReadTimeConvetTicketPresenterFactory implements Factory<ReadTimeConvetTicketPresenter> {
  /**
   * First constructor input; paired with readTimeConvetTicketDataSourceProvider, which supplies
   * the SplashView second argument.
   */
  private final Provider<OfflineModel> readTimeConvetTicketModelProvider;

  private final Provider<SplashView> readTimeConvetTicketDataSourceProvider;

  /**
   * Used only after construction, like the three providers after it.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ReadTimeConvetTicketPresenterFactory(
      Provider<OfflineModel> readTimeConvetTicketModelProvider,
      Provider<SplashView> readTimeConvetTicketDataSourceProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.readTimeConvetTicketModelProvider = readTimeConvetTicketModelProvider;
    this.readTimeConvetTicketDataSourceProvider = readTimeConvetTicketDataSourceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Every call is a new build. Two gets produce two presenters, and whether they share the
   * injected objects depends on the providers.
   */
  @Override
  public ReadTimeConvetTicketPresenter get() {
    return newInstance(
        readTimeConvetTicketModelProvider,
        readTimeConvetTicketDataSourceProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static ReadTimeConvetTicketPresenterFactory create(
      Provider<OfflineModel> readTimeConvetTicketModelProvider,
      Provider<SplashView> readTimeConvetTicketDataSourceProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ReadTimeConvetTicketPresenterFactory(
        readTimeConvetTicketModelProvider,
        readTimeConvetTicketDataSourceProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static ReadTimeConvetTicketPresenter newInstance(
      Provider<OfflineModel> readTimeConvetTicketModelProvider,
      Provider<SplashView> readTimeConvetTicketDataSourceProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Java evaluates these arguments left to right. A failure in the model provider means the view
    // provider is never called and no presenter exists.
    ReadTimeConvetTicketPresenter instance =
        new ReadTimeConvetTicketPresenter(
            readTimeConvetTicketModelProvider.get(), readTimeConvetTicketDataSourceProvider.get());
    // The presenter must exist before its fields can be set, so its constructor always runs with
    // errorHandler, application, imageLoader and appManager still unset.
    ReadTimeConvetTicketPresenterMembersInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    ReadTimeConvetTicketPresenterMembersInjector.injectApplication(
        instance, applicationProvider.get());
    ReadTimeConvetTicketPresenterMembersInjector.injectImageLoader(
        instance, imageLoaderProvider.get());
    ReadTimeConvetTicketPresenterMembersInjector.injectAppManager(
        instance, appManagerProvider.get());
    return instance;
  }
}
