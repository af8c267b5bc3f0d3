/*
 * Creates UserInfoEditPresenter instances from an UpdateInfoModel and a UserInfoView and then
 * fills their four shared fields. Providers are held until get calls the static newInstance.
 * newInstance constructs the presenter and applies the static setters of
 * UserInfoEditPresenterMembersInjector. Nothing is cached, so each get produces a separate
 * presenter with newly fetched dependencies.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.contract.UpdateInfoModel;
import com.prinelio.friendread.contract.UserInfoView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserInfoEditPresenterFactory implements Factory<UserInfoEditPresenter> {
  /**
   * Holds the UpdateInfoModel provider, which is the first constructor argument.
   */
  private final Provider<UpdateInfoModel> modelProvider;

  /**
   * Holds the UserInfoView provider, which is the second constructor argument.
   */
  private final Provider<UserInfoView> viewProvider;

  /**
   * These providers feed field setters that run after construction, not the constructor.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public UserInfoEditPresenterFactory(
      Provider<UpdateInfoModel> modelProvider,
      Provider<UserInfoView> viewProvider,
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
   * Static alternative to the constructor; parameters must stay in the same order as the
   * constructor and newInstance.
   */
  public static UserInfoEditPresenterFactory create(
      Provider<UpdateInfoModel> modelProvider,
      Provider<UserInfoView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new UserInfoEditPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static UserInfoEditPresenter newInstance(
      Provider<UpdateInfoModel> modelProvider,
      Provider<UserInfoView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Construction precedes field injection, so the UserInfoEditPresenter constructor runs before
    // this method sets errorHandler, application, imageLoader and appManager.
    UserInfoEditPresenter instance = new UserInfoEditPresenter(modelProvider.get(), viewProvider.get());
    // The injector's setters are reused, which keeps this path in step with injectMembers: same
    // four fields, same order.
    UserInfoEditPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    UserInfoEditPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    UserInfoEditPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    UserInfoEditPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // Returns the presenter with every shared field assigned from this call's provider values.
    return instance;
  }

  @Override
  public UserInfoEditPresenter get() {
    // Reads each of the six providers once per call.
    return newInstance(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
