/*
 * Produces BookInfoPresenter instances whose constructor receives a BookModel and a
 * BookDetailView, with four more fields filled afterwards. The stored providers are only read when
 * get runs. get hands them to the static newInstance, which constructs the presenter and then
 * calls the setters in BookInfoPresenterMembersInjector. The factory keeps no presenter, so each
 * get returns a new one.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.contract.BookDetailView;
import com.prinelio.friendread.contract.BookModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BookInfoPresenterFactory implements Factory<BookInfoPresenter> {
  /**
   * Holds the BookModel provider, which is the first constructor argument.
   */
  private final Provider<BookModel> modelProvider;

  /**
   * Holds the BookDetailView provider, which is the second constructor argument.
   */
  private final Provider<BookDetailView> viewProvider;

  /**
   * Providers for values that are set as fields after construction, not passed to the constructor.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public BookInfoPresenterFactory(
      Provider<BookModel> modelProvider,
      Provider<BookDetailView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Same result as calling the public constructor; it reads no provider values.
   */
  public static BookInfoPresenterFactory create(
      Provider<BookModel> modelProvider,
      Provider<BookDetailView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new BookInfoPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static BookInfoPresenter newInstance(
      Provider<BookModel> modelProvider,
      Provider<BookDetailView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Model and view are fetched first and passed to the constructor. The field setters below run
    // only after the constructor returns, so the constructor runs before this method sets those
    // fields.
    BookInfoPresenter instance = new BookInfoPresenter(modelProvider.get(), viewProvider.get());
    BookInfoPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    BookInfoPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    BookInfoPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BookInfoPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // Returns the presenter with all four fields set, in the order error handler, application,
    // image loader, app manager.
    return instance;
  }

  @Override
  public BookInfoPresenter get() {
    // Every call builds a new presenter and calls get once on each of the six providers.
    return newInstance(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
