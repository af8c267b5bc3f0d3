/*
 * Builds InviteCodePresenter objects for dependency injection. A TextModel and an ErrorMessageView
 * are passed to the constructor, and the error handler, Application, image loader and AppManager
 * are then handed to InviteCodePresenterMembersInjector's static inject methods for the new
 * object. The providers are stored at construction and called only inside newInstance, so each
 * get() yields a new presenter.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.contract.ErrorMessageView;
import com.prinelio.friendread.contract.TextModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InviteCodePresenterFactory implements Factory<InviteCodePresenter> {
  /**
   * Supplies the TextModel used as the first constructor argument.
   */
  private final Provider<TextModel> modelProvider;

  /**
   * Supplies the ErrorMessageView used as the second constructor argument.
   */
  private final Provider<ErrorMessageView> viewProvider;

  /**
   * This and the next three providers supply values handed over after construction.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public InviteCodePresenterFactory(
      Provider<TextModel> modelProvider,
      Provider<ErrorMessageView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Stores the providers only; resolution is deferred until a presenter is requested.
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * No instance is retained; each call constructs another presenter.
   */
  @Override
  public InviteCodePresenter get() {
    return newInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Static alternative to the constructor with the same six providers.
   */
  public static InviteCodePresenterFactory create(
      Provider<TextModel> modelProvider,
      Provider<ErrorMessageView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new InviteCodePresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static InviteCodePresenter newInstance(
      Provider<TextModel> modelProvider,
      Provider<ErrorMessageView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Model and view are obtained and passed first, so the later four values are absent while the
    // constructor runs.
    InviteCodePresenter instance = new InviteCodePresenter(modelProvider.get(), viewProvider.get());
    // Inject calls run in a fixed order; a provider that throws ends the build before the instance
    // is returned.
    InviteCodePresenterMembersInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    InviteCodePresenterMembersInjector.injectApplication(
        instance, applicationProvider.get());
    InviteCodePresenterMembersInjector.injectImageLoader(
        instance, imageLoaderProvider.get());
    InviteCodePresenterMembersInjector.injectAppManager(
        instance, appManagerProvider.get());
    return instance;
  }
}
