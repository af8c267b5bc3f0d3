/*
 * Builds ImportBookPresenter objects for dependency injection. A ContentModel and a ContentView
 * are given to the constructor, after which an error handler, the Application, an image loader and
 * an AppManager are set through ImportBookPresenterMembersInjector's static setters. The six
 * providers are held from construction and called only in newInstance, so every get() makes a
 * distinct presenter.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.contract.ContentModel;
import com.prinelio.friendread.contract.ContentView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ImportBookPresenterFactory implements Factory<ImportBookPresenter> {
  /**
   * Provides the ContentModel passed first to the presenter's constructor.
   */
  private final Provider<ContentModel> modelProvider;

  private final Provider<ContentView> viewProvider;

  /**
   * This provider and the following three serve the post-construction fields.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ImportBookPresenterFactory(
      Provider<ContentModel> modelProvider,
      Provider<ContentView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Only saves the providers; no dependencies are resolved at this point.
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Rebuilds on every call, so two calls give two different presenters.
   */
  @Override
  public ImportBookPresenter get() {
    return newInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Static creation path equivalent to calling the constructor.
   */
  public static ImportBookPresenterFactory create(
      Provider<ContentModel> modelProvider,
      Provider<ContentView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ImportBookPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static ImportBookPresenter newInstance(
      Provider<ContentModel> modelProvider,
      Provider<ContentView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Construction comes first, so the four fields below hold no injected value while
    // ImportBookPresenter's constructor runs.
    ImportBookPresenter instance = new ImportBookPresenter(modelProvider.get(), viewProvider.get());
    // Every setter fetches its value right before use; if a provider throws, the build stops with
    // the exception.
    ImportBookPresenterMembersInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    ImportBookPresenterMembersInjector.injectApplication(
        instance, applicationProvider.get());
    ImportBookPresenterMembersInjector.injectImageLoader(
        instance, imageLoaderProvider.get());
    ImportBookPresenterMembersInjector.injectAppManager(
        instance, appManagerProvider.get());
    return instance;
  }
}
