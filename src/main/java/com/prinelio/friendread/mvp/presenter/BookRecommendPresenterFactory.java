/*
 * Builds BookRecommendPresenter objects on request for dependency injection. It passes a
 * BookShelfModel and a BookShelfView to the constructor, then sets an error handler, the
 * Application, an image loader and an AppManager on the result. The providers are kept from
 * construction and are called only in newInstance, so each get() produces a separate presenter.
 * The post-construction fields go through BookRecommendPresenterMembersInjector's static setters.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.contract.BookShelfModel;
import com.prinelio.friendread.contract.BookShelfView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BookRecommendPresenterFactory implements Factory<BookRecommendPresenter> {
  /**
   * Source of the BookShelfModel given as the first constructor argument.
   */
  private final Provider<BookShelfModel> modelProvider;

  private final Provider<BookShelfView> viewProvider;

  /**
   * This and the next three providers back fields set after the object exists.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public BookRecommendPresenterFactory(
      Provider<BookShelfModel> modelProvider,
      Provider<BookShelfView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Stores the providers without calling any of them, so no presenter or dependency is created
    // yet.
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Delegates to newInstance on every call; no instance is kept between calls.
   */
  @Override
  public BookRecommendPresenter get() {
    return newInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Static way to obtain a factory; same effect as calling the constructor.
   */
  public static BookRecommendPresenterFactory create(
      Provider<BookShelfModel> modelProvider,
      Provider<BookShelfView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new BookRecommendPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static BookRecommendPresenter newInstance(
      Provider<BookShelfModel> modelProvider,
      Provider<BookShelfView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Model and view are fetched first and passed in; the four fields below are still unset while
    // the constructor runs.
    BookRecommendPresenter instance = new BookRecommendPresenter(modelProvider.get(), viewProvider.get());
    // Setter order is error handler, application, image loader, app manager; a throwing provider
    // stops the sequence and the object is not returned.
    BookRecommendPresenterMembersInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    BookRecommendPresenterMembersInjector.injectApplication(
        instance, applicationProvider.get());
    BookRecommendPresenterMembersInjector.injectImageLoader(
        instance, imageLoaderProvider.get());
    BookRecommendPresenterMembersInjector.injectAppManager(
        instance, appManagerProvider.get());
    return instance;
  }
}
