/*
 * Creates ComicPresenter objects for Dagger. get() forwards the six stored providers to
 * newInstance. newInstance builds the presenter from a ComicModel2 and a ComicView, then fills the
 * four framework fields in a fixed order through ComicPresenterMembersInjector's static setters.
 * create is a static shortcut that only wraps the providers in a new factory. There is no caching,
 * so every get() yields a separate presenter.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.contract.ComicModel2;
import com.prinelio.friendread.contract.ComicView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ComicPresenterFactory implements Factory<ComicPresenter> {
  /**
   * The first argument of the ComicPresenter constructor. viewProvider supplies the second.
   */
  private final Provider<ComicModel2> modelProvider;

  private final Provider<ComicView> viewProvider;

  /**
   * The first of the four providers used only for field injection after construction.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ComicPresenterFactory(
      Provider<ComicModel2> modelProvider,
      Provider<ComicView> viewProvider,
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
   * Delegates to newInstance on every call, which constructs a new presenter each time and calls
   * each provider once more.
   */
  @Override
  public ComicPresenter get() {
    return newInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static ComicPresenterFactory create(
      Provider<ComicModel2> modelProvider,
      Provider<ComicView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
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
      Provider<ComicModel2> modelProvider,
      Provider<ComicView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The model is fetched before the view because the arguments are evaluated left to right. Both
    // are in place before any framework field is assigned.
    ComicPresenter result = new ComicPresenter(modelProvider.get(), viewProvider.get());
    // Because these fields are set after the constructor returns, the presenter's constructor sees
    // them unassigned by this code.
    ComicPresenterMembersInjector.injectErrorHandler(result, errorHandlerProvider.get());
    ComicPresenterMembersInjector.injectApplication(result, applicationProvider.get());
    ComicPresenterMembersInjector.injectImageLoader(result, imageLoaderProvider.get());
    ComicPresenterMembersInjector.injectAppManager(result, appManagerProvider.get());
    return result;
  }
}
