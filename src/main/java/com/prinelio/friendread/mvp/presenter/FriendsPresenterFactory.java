/*
 * Creates FriendsPresenter instances from a FriendModel and a FriendView, then sets four shared
 * fields on each new presenter. The stored providers are only read when get runs. get forwards
 * them to the static newInstance, which does the construction and calls the static setters of
 * FriendsPresenterMembersInjector. Each get returns a separate presenter.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.contract.FriendModel;
import com.prinelio.friendread.contract.FriendView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FriendsPresenterFactory implements Factory<FriendsPresenter> {
  /**
   * Holds the FriendModel provider, which is the first constructor argument.
   */
  private final Provider<FriendModel> modelProvider;

  /**
   * Holds the FriendView provider, which is the second constructor argument.
   */
  private final Provider<FriendView> viewProvider;

  /**
   * Providers for the error handler, application, image loader and app manager, which newInstance
   * assigns after the constructor returns.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public FriendsPresenterFactory(
      Provider<FriendModel> modelProvider,
      Provider<FriendView> viewProvider,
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
   * Returns a factory holding the given providers; none of them is read yet.
   */
  public static FriendsPresenterFactory create(
      Provider<FriendModel> modelProvider,
      Provider<FriendView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new FriendsPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static FriendsPresenter newInstance(
      Provider<FriendModel> modelProvider,
      Provider<FriendView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The constructor receives only the model and view, so it runs before this method sets
    // errorHandler, application, imageLoader and appManager on the following lines.
    FriendsPresenter instance = new FriendsPresenter(modelProvider.get(), viewProvider.get());
    // Setters come from the injector class, which keeps this path and injectMembers in step: the
    // same four fields in the same order.
    FriendsPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    FriendsPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    FriendsPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    FriendsPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  @Override
  public FriendsPresenter get() {
    // One provider get per dependency on every call; nothing is cached between calls.
    return newInstance(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
