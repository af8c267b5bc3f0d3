package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.contract.BaseEmptyModel;
import com.prinelio.friendread.contract.BasePlainView;

import f.c.b;

import g.a.a;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a BoutiquePresenter from six providers. The model and view are passed to the constructor,
 * and the other four are set as fields.
 */
public final class BoutiquePresenterFactory implements b<BoutiquePresenter> {
  private final a<BaseEmptyModel> modelProvider;

  private final a<BasePlainView> viewProvider;

  private final a<RxErrorHandler> errorHandlerProvider;

  private final a<Application> applicationProvider;

  private final a<ImageLoader> imageLoaderProvider;

  private final a<AppManager> appManagerProvider;

  public BoutiquePresenterFactory(
      a<BaseEmptyModel> modelProvider,
      a<BasePlainView> viewProvider,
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
  public BoutiquePresenter get() {
    // Each call returns a new presenter, and every provider is asked again; any reuse of instances
    // comes from the providers' own scoping.
    return newInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Static entry point for the component; no dependency is resolved until get is called.
   */
  public static BoutiquePresenterFactory create(
      a<BaseEmptyModel> modelProvider,
      a<BasePlainView> viewProvider,
      a<RxErrorHandler> errorHandlerProvider,
      a<Application> applicationProvider,
      a<ImageLoader> imageLoaderProvider,
      a<AppManager> appManagerProvider) {
    return new BoutiquePresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /** Creates a new instance of {@link BoutiquePresenter} with constructor injection. */
  public static BoutiquePresenter newInstance(
      a<BaseEmptyModel> modelProvider,
      a<BasePlainView> viewProvider,
      a<RxErrorHandler> errorHandlerProvider,
      a<Application> applicationProvider,
      a<ImageLoader> imageLoaderProvider,
      a<AppManager> appManagerProvider) {
    // The injected fields are still unset during construction, so the constructor may rely only on
    // the model and view.
    BoutiquePresenter result = new BoutiquePresenter(modelProvider.get(), viewProvider.get());
    // Field injection happens after the constructor and finishes before the presenter is returned.
    BoutiquePresenterMembersInjector.injectErrorHandler(result, errorHandlerProvider.get());
    BoutiquePresenterMembersInjector.injectApplication(result, applicationProvider.get());
    BoutiquePresenterMembersInjector.injectImageLoader(result, imageLoaderProvider.get());
    BoutiquePresenterMembersInjector.injectAppManager(result, appManagerProvider.get());
    return result;
  }
}
