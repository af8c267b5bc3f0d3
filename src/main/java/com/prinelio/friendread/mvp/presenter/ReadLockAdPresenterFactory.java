/*
 * Builds a ReadLockAdPresenter in two stages. The AdModel and AdView values go to the constructor.
 * The error handler, Application, image loader and app manager are then written into its fields
 * through ReadLockAdPresenterMembersInjector's static methods. A factory from create holds the six
 * providers and performs a fresh build on each get. newInstance builds once from whatever
 * providers it is passed. Nothing is checked for null, so a null provider only fails when a build
 * calls it.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.contract.AdModel;
import com.prinelio.friendread.contract.AdView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReadLockAdPresenterFactory implements Factory<ReadLockAdPresenter> {
  /**
   * Feeds the constructor together with readLockAdDataSourceProvider; the remaining providers are
   * used only for field injection.
   */
  private final Provider<AdModel> readLockAdModelProvider;

  private final Provider<AdView> readLockAdDataSourceProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ReadLockAdPresenterFactory(
      Provider<AdModel> readLockAdModelProvider,
      Provider<AdView> readLockAdDataSourceProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.readLockAdModelProvider = readLockAdModelProvider;
    this.readLockAdDataSourceProvider = readLockAdDataSourceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Delegates to newInstance, so each call gives a distinct presenter and calls all six providers
   * again.
   */
  @Override
  public ReadLockAdPresenter get() {
    return newInstance(
        readLockAdModelProvider,
        readLockAdDataSourceProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static ReadLockAdPresenterFactory create(
      Provider<AdModel> readLockAdModelProvider,
      Provider<AdView> readLockAdDataSourceProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ReadLockAdPresenterFactory(
        readLockAdModelProvider,
        readLockAdDataSourceProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static ReadLockAdPresenter newInstance(
      Provider<AdModel> readLockAdModelProvider,
      Provider<AdView> readLockAdDataSourceProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The model is fetched before the view. If either provider throws, the build ends with no
    // presenter and no further provider calls.
    ReadLockAdPresenter instance =
        new ReadLockAdPresenter(
            readLockAdModelProvider.get(), readLockAdDataSourceProvider.get());
    // These assignments follow construction, so ReadLockAdPresenter's constructor cannot see
    // errorHandler, application, imageLoader or appManager. Values are stored as returned, null
    // included.
    ReadLockAdPresenterMembersInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    ReadLockAdPresenterMembersInjector.injectApplication(
        instance, applicationProvider.get());
    ReadLockAdPresenterMembersInjector.injectImageLoader(
        instance, imageLoaderProvider.get());
    ReadLockAdPresenterMembersInjector.injectAppManager(
        instance, appManagerProvider.get());
    return instance;
  }
}
