package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.contract.ComicModel2;
import com.prinelio.friendread.contract.ComicView;

import f.c.b;

import g.a.a;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a ComicPresenter from six providers. The model and view are passed to the constructor,
 * and the other four are injected as fields afterwards.
 */
public final class ComicPresenterFactory implements b<ComicPresenter> {
  private final a<ComicModel2> modelProvider;

  private final a<ComicView> viewProvider;

  private final a<RxErrorHandler> errorHandlerProvider;

  private final a<Application> applicationProvider;

  private final a<ImageLoader> imageLoaderProvider;

  private final a<AppManager> appManagerProvider;

  public ComicPresenterFactory(
      a<ComicModel2> modelProvider,
      a<ComicView> viewProvider,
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
  public ComicPresenter get() {
    // Each call returns a new presenter, and every provider is asked again.
    return newInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Static entry point for the component; it only keeps the providers, and nothing is resolved
   * until get is called.
   */
  public static ComicPresenterFactory create(
      a<ComicModel2> modelProvider,
      a<ComicView> viewProvider,
      a<RxErrorHandler> errorHandlerProvider,
      a<Application> applicationProvider,
      a<ImageLoader> imageLoaderProvider,
      a<AppManager> appManagerProvider) {
    return new ComicPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /** Creates a new instance of {@link ComicPresenter} with constructor injection. */
  public static ComicPresenter newInstance(
      a<ComicModel2> modelProvider,
      a<ComicView> viewProvider,
      a<RxErrorHandler> errorHandlerProvider,
      a<Application> applicationProvider,
      a<ImageLoader> imageLoaderProvider,
      a<AppManager> appManagerProvider) {
    // The constructor sees only the model and view. The injected fields are set only after it has
    // returned.
    ComicPresenter result = new ComicPresenter(modelProvider.get(), viewProvider.get());
    // All four fields are injected before the presenter is returned; their order does not matter.
    ComicPresenterMembersInjector.injectErrorHandler(result, errorHandlerProvider.get());
    ComicPresenterMembersInjector.injectApplication(result, applicationProvider.get());
    ComicPresenterMembersInjector.injectImageLoader(result, imageLoaderProvider.get());
    ComicPresenterMembersInjector.injectAppManager(result, appManagerProvider.get());
    return result;
  }
}
