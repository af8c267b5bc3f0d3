/*
 * Builds RankingListPresenter objects for dependency injection. A RankingModel and a RankingView
 * are passed to the constructor, then an error handler, the Application, an image loader and an
 * AppManager are set through RankingListPresenterMembersInjector's static setters. The providers
 * are stored when the factory is made and called only in newInstance, so every get() produces a
 * new presenter.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.contract.RankingModel;
import com.prinelio.friendread.contract.RankingView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RankingListPresenterFactory implements Factory<RankingListPresenter> {
  /**
   * Source of the RankingModel given as the first constructor argument.
   */
  private final Provider<RankingModel> modelProvider;

  private final Provider<RankingView> viewProvider;

  /**
   * This and the next three providers serve fields assigned after construction.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public RankingListPresenterFactory(
      Provider<RankingModel> modelProvider,
      Provider<RankingView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Stores references only; nothing is fetched until a presenter is requested.
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Runs the full build on every call instead of reusing an earlier presenter.
   */
  @Override
  public RankingListPresenter get() {
    return newInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Static way to get a factory, identical in effect to the constructor.
   */
  public static RankingListPresenterFactory create(
      Provider<RankingModel> modelProvider,
      Provider<RankingView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new RankingListPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static RankingListPresenter newInstance(
      Provider<RankingModel> modelProvider,
      Provider<RankingView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Only model and view reach the constructor, so the four fields below are unset while it runs.
    RankingListPresenter instance = new RankingListPresenter(modelProvider.get(), viewProvider.get());
    // Fixed setter order; if any provider throws, the remaining fields are skipped and nothing is
    // returned.
    RankingListPresenterMembersInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    RankingListPresenterMembersInjector.injectApplication(
        instance, applicationProvider.get());
    RankingListPresenterMembersInjector.injectImageLoader(
        instance, imageLoaderProvider.get());
    RankingListPresenterMembersInjector.injectAppManager(
        instance, appManagerProvider.get());
    return instance;
  }
}
