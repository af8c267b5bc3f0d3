/*
 * Builds BookListPresenter objects on request for dependency injection. Each new presenter gets a
 * BookSearchModel2 and a BookListView through its constructor, then an error handler, the
 * Application, an image loader and an AppManager as fields. The six providers are stored when the
 * factory is made and are asked for values only inside newInstance, so every get() yields a new
 * presenter. Fields are set through BookListPresenterMembersInjector's static methods, which its
 * injectMembers also uses.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.contract.BookListView;
import com.prinelio.friendread.contract.BookSearchModel2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BookListPresenterFactory implements Factory<BookListPresenter> {
  /**
   * Supplies the model passed as the first constructor argument; read only when a presenter is
   * built.
   */
  private final Provider<BookSearchModel2> modelProvider;

  private final Provider<BookListView> viewProvider;

  /**
   * This provider and the three below feed fields assigned after construction, not constructor
   * arguments.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public BookListPresenterFactory(
      Provider<BookSearchModel2> modelProvider,
      Provider<BookListView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Only stores the providers; none is called here, so nothing is built until get().
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Each call runs newInstance again, so callers receive a fresh presenter rather than a cached
   * one.
   */
  @Override
  public BookListPresenter get() {
    return newInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Static equivalent of the constructor, returning a factory over the same six providers.
   */
  public static BookListPresenterFactory create(
      Provider<BookSearchModel2> modelProvider,
      Provider<BookListView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new BookListPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static BookListPresenter newInstance(
      Provider<BookSearchModel2> modelProvider,
      Provider<BookListView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The constructor finishes before the four fields below are set, so BookListPresenter's
    // constructor sees them unset.
    BookListPresenter instance = new BookListPresenter(modelProvider.get(), viewProvider.get());
    // If any provider's get() throws, the exception propagates and the partly filled instance is
    // discarded.
    BookListPresenterMembersInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    BookListPresenterMembersInjector.injectApplication(
        instance, applicationProvider.get());
    BookListPresenterMembersInjector.injectImageLoader(
        instance, imageLoaderProvider.get());
    BookListPresenterMembersInjector.injectAppManager(
        instance, appManagerProvider.get());
    return instance;
  }
}
