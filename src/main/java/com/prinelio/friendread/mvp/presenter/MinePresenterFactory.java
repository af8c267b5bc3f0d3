/*
 * Produces MinePresenter objects for Dagger. A UserConfigModel and a UserView go into the
 * constructor, and the error handler, application, image loader and app manager are then written
 * into fields by MinePresenterMembersInjector's static setters. get() delegates to newInstance
 * with the stored providers. create is only a static way to build the factory. Nothing is cached,
 * so every get() constructs a new presenter.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.contract.UserConfigModel;
import com.prinelio.friendread.contract.UserView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MinePresenterFactory implements Factory<MinePresenter> {
  /**
   * The UserConfigModel provider used as the first constructor argument.
   */
  private final Provider<UserConfigModel> modelProvider;

  private final Provider<UserView> viewProvider;

  /**
   * This provider and the three after it serve field injection only, not the constructor.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public MinePresenterFactory(
      Provider<UserConfigModel> modelProvider,
      Provider<UserView> viewProvider,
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
   * A new presenter results from each call. Reuse of the dependencies is decided by the providers
   * alone.
   */
  @Override
  public MinePresenter get() {
    return newInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static MinePresenterFactory create(
      Provider<UserConfigModel> modelProvider,
      Provider<UserView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MinePresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /** Creates a new instance of {@link MinePresenter} with constructor injection. */
  public static MinePresenter newInstance(
      Provider<UserConfigModel> modelProvider,
      Provider<UserView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The constructor runs first with the model and the view, so the injected fields are not yet
    // assigned by this code while it runs.
    MinePresenter result = new MinePresenter(modelProvider.get(), viewProvider.get());
    // The fields are assigned in this fixed order, with one get() per provider for each presenter
    // built.
    MinePresenterMembersInjector.injectErrorHandler(result, errorHandlerProvider.get());
    MinePresenterMembersInjector.injectApplication(result, applicationProvider.get());
    MinePresenterMembersInjector.injectImageLoader(result, imageLoaderProvider.get());
    MinePresenterMembersInjector.injectAppManager(result, appManagerProvider.get());
    return result;
  }
}
