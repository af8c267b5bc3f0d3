package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.contract.UserConfigModel;
import com.prinelio.friendread.contract.UserView;

import f.c.b;

import g.a.a;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a MinePresenter from six providers. The model and view go to the constructor and the rest
 * are injected as fields.
 */
public final class MinePresenterFactory implements b<MinePresenter> {
  private final a<UserConfigModel> modelProvider;

  private final a<UserView> viewProvider;

  private final a<RxErrorHandler> errorHandlerProvider;

  private final a<Application> applicationProvider;

  private final a<ImageLoader> imageLoaderProvider;

  private final a<AppManager> appManagerProvider;

  public MinePresenterFactory(
      a<UserConfigModel> modelProvider,
      a<UserView> viewProvider,
      a<RxErrorHandler> errorHandlerProvider,
      a<Application> applicationProvider,
      a<ImageLoader> imageLoaderProvider,
      a<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public MinePresenter get() {
    // Each call produces a new presenter, because every provider is asked again.
    return newInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Static entry point for the component; it only keeps the providers and creates nothing yet.
   */
  public static MinePresenterFactory create(
      a<UserConfigModel> modelProvider,
      a<UserView> viewProvider,
      a<RxErrorHandler> errorHandlerProvider,
      a<Application> applicationProvider,
      a<ImageLoader> imageLoaderProvider,
      a<AppManager> appManagerProvider) {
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
      a<UserConfigModel> modelProvider,
      a<UserView> viewProvider,
      a<RxErrorHandler> errorHandlerProvider,
      a<Application> applicationProvider,
      a<ImageLoader> imageLoaderProvider,
      a<AppManager> appManagerProvider) {
    // The constructor runs before any field injection, so the constructor must not use
    // errorHandler, application, imageLoader or appManager.
    MinePresenter result = new MinePresenter(modelProvider.get(), viewProvider.get());
    // The four injections are independent of each other. All of them must finish before the
    // presenter is returned and used.
    MinePresenterMembersInjector.injectErrorHandler(result, errorHandlerProvider.get());
    MinePresenterMembersInjector.injectApplication(result, applicationProvider.get());
    MinePresenterMembersInjector.injectImageLoader(result, imageLoaderProvider.get());
    MinePresenterMembersInjector.injectAppManager(result, appManagerProvider.get());
    return result;
  }
}
