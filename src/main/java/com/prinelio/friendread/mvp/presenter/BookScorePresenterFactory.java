/*
 * Builds a BookScorePresenter from six providers in two stages. The ScoreModel and PlaceholderView
 * values go to the presenter's constructor. The error handler, Application, image loader and app
 * manager values are then written into its fields through the static setters of
 * BookScorePresenterMembersInjector. create only wraps the providers in a factory and calls none
 * of them. newInstance performs one complete build and calls each of the six providers exactly
 * once.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.contract.PlaceholderView;
import com.prinelio.friendread.contract.ScoreModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BookScorePresenterFactory implements Factory<BookScorePresenter> {
  /**
   * Only this provider and the next one feed the constructor; the other four are used after the
   * object exists.
   */
  private final Provider<ScoreModel> bookScoreModelProvider;

  private final Provider<PlaceholderView> bookScoreDataSourceProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public BookScorePresenterFactory(
      Provider<ScoreModel> bookScoreModelProvider,
      Provider<PlaceholderView> bookScoreDataSourceProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.bookScoreModelProvider = bookScoreModelProvider;
    this.bookScoreDataSourceProvider = bookScoreDataSourceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Delegates to newInstance with the stored providers, so each call constructs a separate
   * presenter and asks every provider again. Whether the injected objects are shared between
   * presenters depends on what the providers return.
   */
  @Override
  public BookScorePresenter get() {
    return newInstance(
        bookScoreModelProvider,
        bookScoreDataSourceProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static BookScorePresenterFactory create(
      Provider<ScoreModel> bookScoreModelProvider,
      Provider<PlaceholderView> bookScoreDataSourceProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new BookScorePresenterFactory(
        bookScoreModelProvider,
        bookScoreDataSourceProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static BookScorePresenter newInstance(
      Provider<ScoreModel> bookScoreModelProvider,
      Provider<PlaceholderView> bookScoreDataSourceProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Java evaluates the arguments left to right, so the model is fetched before the view. If
    // either provider throws, no presenter is created and none of the later providers are called.
    BookScorePresenter instance =
        new BookScorePresenter(
            bookScoreModelProvider.get(), bookScoreDataSourceProvider.get());
    // Injection follows construction because these are fields of the new instance, so the
    // presenter's constructor sees all four still unset. Any value a provider returns, null
    // included, is assigned unchanged.
    BookScorePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BookScorePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    BookScorePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BookScorePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
