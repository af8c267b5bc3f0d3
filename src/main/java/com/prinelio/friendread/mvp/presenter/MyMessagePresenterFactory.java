/*
 * Builds MyMessagePresenter objects for Dagger. A NoticeModel and a NoticeView are fetched and
 * passed to the constructor, and the four framework fields are then assigned through
 * MyMessagePresenterMembersInjector's static setters. get() delegates to newInstance using the
 * providers stored by the constructor. create is a static wrapper around that constructor. Each
 * get() builds a new presenter, because nothing is cached here.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.contract.NoticeModel;
import com.prinelio.friendread.contract.NoticeView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyMessagePresenterFactory implements Factory<MyMessagePresenter> {
  /**
   * The NoticeModel provider for the constructor's first argument.
   */
  private final Provider<NoticeModel> modelProvider;

  private final Provider<NoticeView> viewProvider;

  /**
   * This provider and the three below supply values for field injection after construction.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public MyMessagePresenterFactory(
      Provider<NoticeModel> modelProvider,
      Provider<NoticeView> viewProvider,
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
   * A fresh presenter comes back each time. Any sharing of its dependencies comes from the
   * providers, not from this factory.
   */
  @Override
  public MyMessagePresenter get() {
    return newInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static MyMessagePresenterFactory create(
      Provider<NoticeModel> modelProvider,
      Provider<NoticeView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MyMessagePresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /** Creates a new instance of {@link MyMessagePresenter} with constructor injection. */
  public static MyMessagePresenter newInstance(
      Provider<NoticeModel> modelProvider,
      Provider<NoticeView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The model and view are resolved left to right and given to the constructor before any field
    // injection happens.
    MyMessagePresenter result = new MyMessagePresenter(modelProvider.get(), viewProvider.get());
    // The four framework fields follow in a fixed order, with one get() per provider for each
    // presenter.
    MyMessagePresenterMembersInjector.injectErrorHandler(result, errorHandlerProvider.get());
    MyMessagePresenterMembersInjector.injectApplication(result, applicationProvider.get());
    MyMessagePresenterMembersInjector.injectImageLoader(result, imageLoaderProvider.get());
    MyMessagePresenterMembersInjector.injectAppManager(result, appManagerProvider.get());
    return result;
  }
}
