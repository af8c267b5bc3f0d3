/*
 * Assembles a LoginPresenter. The UserModel and CountdownView values go to its constructor. The
 * error handler, Application, image loader and app manager are then assigned through
 * LoginPresenterMembersInjector's static setters. create builds a factory that keeps the six
 * providers and calls none of them until get. get and newInstance both perform one full build that
 * calls each provider once, model first and app manager last.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.contract.CountdownView;
import com.prinelio.friendread.contract.UserModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  /**
   * Feeds the first constructor argument; the CountdownView provider below feeds the second.
   */
  private final Provider<UserModel> loginModelProvider;

  private final Provider<CountdownView> loginDataSourceProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public LoginPresenterFactory(
      Provider<UserModel> loginModelProvider,
      Provider<CountdownView> loginDataSourceProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.loginModelProvider = loginModelProvider;
    this.loginDataSourceProvider = loginDataSourceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Each call asks every provider again, so every get yields a new presenter instance.
   */
  @Override
  public LoginPresenter get() {
    return newInstance(
        loginModelProvider,
        loginDataSourceProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static LoginPresenterFactory create(
      Provider<UserModel> loginModelProvider,
      Provider<CountdownView> loginDataSourceProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new LoginPresenterFactory(
        loginModelProvider,
        loginDataSourceProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static LoginPresenter newInstance(
      Provider<UserModel> loginModelProvider,
      Provider<CountdownView> loginDataSourceProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // If the model or view provider throws here, the build stops before any object exists and the
    // remaining providers are not called.
    LoginPresenter instance =
        new LoginPresenter(loginModelProvider.get(), loginDataSourceProvider.get());
    // Field injection must wait until the constructor has returned, so LoginPresenter's
    // constructor cannot rely on errorHandler, application, imageLoader or appManager.
    LoginPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    LoginPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    LoginPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    LoginPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
