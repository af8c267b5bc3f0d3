/*
 * Produces RegisterPresenter objects for Dagger. An ActionModel and a TimerView go into the
 * constructor, and the four framework fields are then set through
 * RegisterPresenterMembersInjector's static setters. get() hands the stored providers to
 * newInstance. create is a static way to build the factory from those providers. Nothing is kept
 * except the providers, so every get() returns a newly constructed presenter.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.contract.ActionModel;
import com.prinelio.friendread.contract.TimerView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {
  /**
   * The ActionModel provider for the first constructor argument. viewProvider supplies the
   * TimerView.
   */
  private final Provider<ActionModel> modelProvider;

  private final Provider<TimerView> viewProvider;

  /**
   * This provider and the next three feed field injection only, never the constructor.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public RegisterPresenterFactory(
      Provider<ActionModel> modelProvider,
      Provider<TimerView> viewProvider,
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
   * Every call builds a new presenter through newInstance, so each provider's get() runs again.
   */
  @Override
  public RegisterPresenter get() {
    return newInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static RegisterPresenterFactory create(
      Provider<ActionModel> modelProvider,
      Provider<TimerView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new RegisterPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /** Creates a new instance of {@link RegisterPresenter} with constructor injection. */
  public static RegisterPresenter newInstance(
      Provider<ActionModel> modelProvider,
      Provider<TimerView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Construction uses only the model and the view, so the fields injected below are not yet
    // assigned by this code while the constructor runs.
    RegisterPresenter result = new RegisterPresenter(modelProvider.get(), viewProvider.get());
    // The four setters run in fixed order, with exactly one get() per provider for each presenter.
    RegisterPresenterMembersInjector.injectErrorHandler(result, errorHandlerProvider.get());
    RegisterPresenterMembersInjector.injectApplication(result, applicationProvider.get());
    RegisterPresenterMembersInjector.injectImageLoader(result, imageLoaderProvider.get());
    RegisterPresenterMembersInjector.injectAppManager(result, appManagerProvider.get());
    return result;
  }
}
