package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.contract.BookDetailView;
import com.prinelio.friendread.contract.BookModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory for BookInfoPresenter. It takes the model and view through the constructor and
 * four shared services through fields.
 */
public final class BookInfoPresenterFactory implements Factory<BookInfoPresenter> {
  /**
   * Holds the BookModel provider, which is the first constructor argument despite the field name.
   */
  private final Provider<BookModel> repositoryProvider;

  /**
   * Holds the BookDetailView provider, which is the second constructor argument despite the field
   * name.
   */
  private final Provider<BookDetailView> modelProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public BookInfoPresenterFactory(
      Provider<BookModel> MainModelProvider,
      Provider<BookDetailView> MainContractViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.repositoryProvider = MainModelProvider;
    this.modelProvider = MainContractViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static BookInfoPresenterFactory create(
      Provider<BookModel> MainModelProvider,
      Provider<BookDetailView> MainContractViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new BookInfoPresenterFactory(MainModelProvider, MainContractViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Calls get() once on each provider for a single presenter. Constructor arguments are taken
   * first, then the fields are filled.
   */
  public static BookInfoPresenter newInstance(
      Provider<BookModel> MainModelProvider,
      Provider<BookDetailView> MainContractViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The instance must exist before the injector can set its fields.
    BookInfoPresenter instance = new BookInfoPresenter(MainModelProvider.get(), MainContractViewProvider.get());
    BookInfoPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    BookInfoPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    BookInfoPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BookInfoPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Returns a new presenter on every call.
   */
  @Override
  public BookInfoPresenter get() {
    return newInstance(repositoryProvider, modelProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
