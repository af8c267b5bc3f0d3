/*
 * Creates a BookSearchPresenter by passing a SearchModel and a SearchView to its constructor. It
 * then sets the presenter's error handler, Application, image loader and app manager through
 * BookSearchPresenterMembersInjector's static methods. A factory made by create keeps the six
 * providers and runs that build again on each get. newInstance runs the build once against the
 * providers it receives. Providers are stored without checks, so a null provider only fails with a
 * NullPointerException when a build first calls it.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.contract.SearchModel;
import com.prinelio.friendread.contract.SearchView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BookSearchPresenterFactory implements Factory<BookSearchPresenter> {
  /**
   * Feeds the first constructor argument. The data source provider below feeds the second, and the
   * rest are used for field injection.
   */
  private final Provider<SearchModel> bookSearchModelProvider;

  private final Provider<SearchView> bookSearchDataSourceProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public BookSearchPresenterFactory(
      Provider<SearchModel> bookSearchModelProvider,
      Provider<SearchView> bookSearchDataSourceProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.bookSearchModelProvider = bookSearchModelProvider;
    this.bookSearchDataSourceProvider = bookSearchDataSourceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Each call is a fresh build, so two calls give two presenters whose constructor arguments and
   * fields come from separate provider calls.
   */
  @Override
  public BookSearchPresenter get() {
    return newInstance(
        bookSearchModelProvider,
        bookSearchDataSourceProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static BookSearchPresenterFactory create(
      Provider<SearchModel> bookSearchModelProvider,
      Provider<SearchView> bookSearchDataSourceProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new BookSearchPresenterFactory(
        bookSearchModelProvider,
        bookSearchDataSourceProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static BookSearchPresenter newInstance(
      Provider<SearchModel> bookSearchModelProvider,
      Provider<SearchView> bookSearchDataSourceProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Both constructor values are fetched before the object exists; a failure in either provider
    // means no presenter and no further provider calls.
    BookSearchPresenter instance =
        new BookSearchPresenter(
            bookSearchModelProvider.get(), bookSearchDataSourceProvider.get());
    // These four assignments happen only after the constructor returns, so code inside
    // BookSearchPresenter's constructor cannot use mErrorHandler, mApplication, mImageLoader or
    // mAppManager.
    BookSearchPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BookSearchPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    BookSearchPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BookSearchPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
