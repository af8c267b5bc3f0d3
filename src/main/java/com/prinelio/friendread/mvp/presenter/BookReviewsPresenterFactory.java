/*
 * Builds BookReviewsPresenter objects for dependency injection from six providers. A
 * BookCommentModel and a BookCommentListView go to the constructor, after which the error handler,
 * Application, image loader and AppManager are handed to BookReviewsPresenterMembersInjector's
 * static inject methods for the new object. Providers are held from construction and called only
 * when a presenter is requested, so each get() builds a new one.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.contract.BookCommentListView;
import com.prinelio.friendread.contract.BookCommentModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BookReviewsPresenterFactory implements Factory<BookReviewsPresenter> {
  /**
   * Provides the BookCommentModel passed as the first constructor argument.
   */
  private final Provider<BookCommentModel> modelProvider;

  /**
   * Provides the BookCommentListView passed as the second constructor argument.
   */
  private final Provider<BookCommentListView> viewProvider;

  /**
   * This provider and the next three supply values handed over after construction.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public BookReviewsPresenterFactory(
      Provider<BookCommentModel> modelProvider,
      Provider<BookCommentListView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Keeps references only; no provider's get() runs until a presenter is requested.
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Builds anew on every call; there is no caching in this factory.
   */
  @Override
  public BookReviewsPresenter get() {
    return newInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Static factory method matching the constructor's parameter list and order.
   */
  public static BookReviewsPresenterFactory create(
      Provider<BookCommentModel> modelProvider,
      Provider<BookCommentListView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new BookReviewsPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static BookReviewsPresenter newInstance(
      Provider<BookCommentModel> modelProvider,
      Provider<BookCommentListView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Both constructor arguments are fetched before anything else, so the four later values are
    // not yet present while the constructor runs.
    BookReviewsPresenter instance = new BookReviewsPresenter(modelProvider.get(), viewProvider.get());
    // Each inject call fetches its value just before passing it; an exception from any provider
    // aborts the build.
    BookReviewsPresenterMembersInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    BookReviewsPresenterMembersInjector.injectApplication(
        instance, applicationProvider.get());
    BookReviewsPresenterMembersInjector.injectImageLoader(
        instance, imageLoaderProvider.get());
    BookReviewsPresenterMembersInjector.injectAppManager(
        instance, appManagerProvider.get());
    return instance;
  }
}
