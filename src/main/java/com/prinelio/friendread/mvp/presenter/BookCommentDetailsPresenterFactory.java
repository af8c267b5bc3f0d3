/*
 * Builds BookCommentDetailsPresenter objects from six providers. create and the public constructor
 * only store the providers. get passes them to newInstance, which builds the presenter from the
 * model and view values. It then sets four fields through the static setters of
 * BookCommentDetailsPresenterMembersInjector. Each get call therefore produces a new presenter and
 * asks every provider for a value.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.contract.BookCommentView;
import com.prinelio.friendread.contract.CommentModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BookCommentDetailsPresenterFactory implements Factory<BookCommentDetailsPresenter> {
  /**
   * Holds the CommentModel provider, which is the first constructor argument.
   */
  private final Provider<CommentModel> modelProvider;

  /**
   * Holds the BookCommentView provider, which is the second constructor argument.
   */
  private final Provider<BookCommentView> viewProvider;

  /**
   * The remaining four providers feed field setters rather than the constructor.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public BookCommentDetailsPresenterFactory(
      Provider<CommentModel> modelProvider,
      Provider<BookCommentView> viewProvider,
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
   * Static entry point that only wraps the providers; no provider is asked for a value until get
   * is called.
   */
  public static BookCommentDetailsPresenterFactory create(
      Provider<CommentModel> modelProvider,
      Provider<BookCommentView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new BookCommentDetailsPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static BookCommentDetailsPresenter newInstance(
      Provider<CommentModel> modelProvider,
      Provider<BookCommentView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The constructor runs before any field setter, so inside the BookCommentDetailsPresenter
    // constructor mErrorHandler, mApplication, mImageLoader and mAppManager have not yet been set
    // by this method and should not be read there.
    BookCommentDetailsPresenter instance = new BookCommentDetailsPresenter(modelProvider.get(), viewProvider.get());
    // Reuses the injector's static setters so field assignment stays in one place; the four
    // setters run in the same order injectMembers uses.
    BookCommentDetailsPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    BookCommentDetailsPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    BookCommentDetailsPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BookCommentDetailsPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  @Override
  public BookCommentDetailsPresenter get() {
    // Delegates to newInstance on every call, with no caching, so two get calls yield two distinct
    // presenters.
    return newInstance(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
