/*
 * Builds ReadInviteSharePresenter objects for dependency injection. A BitmapModel and a BitmapView
 * are passed to the constructor, and then the error handler, Application, image loader and
 * AppManager are handed to ReadInviteSharePresenterMembersInjector's static inject methods for the
 * new object. Providers are kept from construction and called only in newInstance, so every get()
 * returns a separate presenter.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.contract.BitmapModel;
import com.prinelio.friendread.contract.BitmapView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReadInviteSharePresenterFactory implements Factory<ReadInviteSharePresenter> {
  /**
   * Supplies the BitmapModel used as the first constructor argument.
   */
  private final Provider<BitmapModel> modelProvider;

  /**
   * Supplies the BitmapView used as the second constructor argument.
   */
  private final Provider<BitmapView> viewProvider;

  /**
   * This provider and the three after it supply values handed over once the presenter exists.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ReadInviteSharePresenterFactory(
      Provider<BitmapModel> modelProvider,
      Provider<BitmapView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Saves the providers without resolving any of them.
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Constructs anew on each call; there is no stored instance.
   */
  @Override
  public ReadInviteSharePresenter get() {
    return newInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Static counterpart to the constructor, taking the providers in the same order.
   */
  public static ReadInviteSharePresenterFactory create(
      Provider<BitmapModel> modelProvider,
      Provider<BitmapView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ReadInviteSharePresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static ReadInviteSharePresenter newInstance(
      Provider<BitmapModel> modelProvider,
      Provider<BitmapView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Model and view are fetched and passed first, so the other four values are absent while the
    // constructor runs.
    ReadInviteSharePresenter instance = new ReadInviteSharePresenter(modelProvider.get(), viewProvider.get());
    // Each inject call fetches its value right before use; a provider exception ends the build
    // with no instance returned.
    ReadInviteSharePresenterMembersInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    ReadInviteSharePresenterMembersInjector.injectApplication(
        instance, applicationProvider.get());
    ReadInviteSharePresenterMembersInjector.injectImageLoader(
        instance, imageLoaderProvider.get());
    ReadInviteSharePresenterMembersInjector.injectAppManager(
        instance, appManagerProvider.get());
    return instance;
  }
}
