/*
 * Creates ReadingRecordPresenter objects for Dagger. get() passes the six stored providers to
 * newInstance. newInstance fetches a ReadRecordModel and a ReadRecordView for the constructor,
 * then uses ReadingRecordPresenterMembersInjector's static setters to fill the error handler,
 * application, image loader and app manager fields. create builds the factory from the same six
 * providers. No result is cached, so each get() returns a separate presenter.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.contract.ReadRecordModel;
import com.prinelio.friendread.contract.ReadRecordView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReadingRecordPresenterFactory implements Factory<ReadingRecordPresenter> {
  /**
   * Source of the ReadRecordModel passed first to the presenter constructor.
   */
  private final Provider<ReadRecordModel> modelProvider;

  private final Provider<ReadRecordView> viewProvider;

  /**
   * This provider and the three after it are used only for field injection, after the presenter
   * exists.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ReadingRecordPresenterFactory(
      Provider<ReadRecordModel> modelProvider,
      Provider<ReadRecordView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Runs newInstance on every call, so each call builds a new presenter and queries every provider
   * again.
   */
  @Override
  public ReadingRecordPresenter get() {
    return newInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static ReadingRecordPresenterFactory create(
      Provider<ReadRecordModel> modelProvider,
      Provider<ReadRecordView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ReadingRecordPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /** Creates a new instance of {@link ReadingRecordPresenter} with constructor injection. */
  public static ReadingRecordPresenter newInstance(
      Provider<ReadRecordModel> modelProvider,
      Provider<ReadRecordView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The constructor receives only the model and the view. The other four dependencies are not
    // available to it, because they are assigned afterwards.
    ReadingRecordPresenter result =
        new ReadingRecordPresenter(modelProvider.get(), viewProvider.get());
    // Same order as injectMembers: errorHandler, application, imageLoader, appManager, with one
    // get() per provider for each presenter.
    ReadingRecordPresenterMembersInjector.injectErrorHandler(result, errorHandlerProvider.get());
    ReadingRecordPresenterMembersInjector.injectApplication(result, applicationProvider.get());
    ReadingRecordPresenterMembersInjector.injectImageLoader(result, imageLoaderProvider.get());
    ReadingRecordPresenterMembersInjector.injectAppManager(result, appManagerProvider.get());
    return result;
  }
}
