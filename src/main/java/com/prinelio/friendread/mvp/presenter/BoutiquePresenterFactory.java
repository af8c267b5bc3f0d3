/*
 * Builds BoutiquePresenter objects for Dagger. The factory holds one Provider per dependency, and
 * get() passes all of them to newInstance. newInstance builds the presenter from the model and the
 * view, then sets its four framework fields through the static setters of
 * BoutiquePresenterMembersInjector. create only wraps the six providers in a new factory. The
 * providers are the only state kept, so each get() builds a new presenter.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.contract.BaseEmptyModel;
import com.prinelio.friendread.contract.BasePlainView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BoutiquePresenterFactory implements Factory<BoutiquePresenter> {
  /**
   * Supplies the BaseEmptyModel passed to the presenter constructor. The view provider below
   * supplies the other constructor argument.
   */
  private final Provider<BaseEmptyModel> modelProvider;

  private final Provider<BasePlainView> viewProvider;

  /**
   * This provider and the three after it feed field injection only, never the constructor.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public BoutiquePresenterFactory(
      Provider<BaseEmptyModel> modelProvider,
      Provider<BasePlainView> viewProvider,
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
   * Each call returns a new presenter. Whether the model, view or framework objects are shared
   * between presenters depends only on what the providers return.
   */
  @Override
  public BoutiquePresenter get() {
    return newInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static BoutiquePresenterFactory create(
      Provider<BaseEmptyModel> modelProvider,
      Provider<BasePlainView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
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
      Provider<BaseEmptyModel> modelProvider,
      Provider<BasePlainView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The constructor arguments are fetched and used first. The injected fields are set only after
    // the constructor returns, so the constructor cannot rely on them.
    BoutiquePresenter result = new BoutiquePresenter(modelProvider.get(), viewProvider.get());
    // The fields are set in the same order as in injectMembers: errorHandler, application,
    // imageLoader, appManager. Each provider's get() is called once per presenter.
    BoutiquePresenterMembersInjector.injectErrorHandler(result, errorHandlerProvider.get());
    BoutiquePresenterMembersInjector.injectApplication(result, applicationProvider.get());
    BoutiquePresenterMembersInjector.injectImageLoader(result, imageLoaderProvider.get());
    BoutiquePresenterMembersInjector.injectAppManager(result, appManagerProvider.get());
    return result;
  }
}
