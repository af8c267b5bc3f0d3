/*
 * Creates a MainPresenter by passing an AppConfigModel and a BaseSimpleView to its constructor. It
 * then gives the error handler, Application, image loader and app manager to the static inject
 * methods of MainPresenter_MembersInjector. The providers sit in the factory until get or
 * newInstance runs. Each build calls all six providers once, in parameter order.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.contract.AppConfigModel;
import com.prinelio.friendread.contract.BaseSimpleView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  /**
   * Feeds the first constructor argument; mainDataSourceProvider feeds the second, and the other
   * four are used only after construction.
   */
  private final Provider<AppConfigModel> mainModelProvider;

  private final Provider<BaseSimpleView> mainDataSourceProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public MainPresenterFactory(
      Provider<AppConfigModel> mainModelProvider,
      Provider<BaseSimpleView> mainDataSourceProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.mainModelProvider = mainModelProvider;
    this.mainDataSourceProvider = mainDataSourceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Repeats the whole build on each call, so callers wanting one shared presenter must keep the
   * returned instance themselves.
   */
  @Override
  public MainPresenter get() {
    return newInstance(
        mainModelProvider,
        mainDataSourceProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static MainPresenterFactory create(
      Provider<AppConfigModel> mainModelProvider,
      Provider<BaseSimpleView> mainDataSourceProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MainPresenterFactory(
        mainModelProvider,
        mainDataSourceProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static MainPresenter newInstance(
      Provider<AppConfigModel> mainModelProvider,
      Provider<BaseSimpleView> mainDataSourceProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Java evaluates the two constructor arguments left to right; a throwing provider here means
    // no presenter is made.
    MainPresenter instance =
        new MainPresenter(mainModelProvider.get(), mainDataSourceProvider.get());
    // These calls go to MainPresenter_MembersInjector and run only after the constructor has
    // returned. The presenter is returned once all four calls complete.
    MainPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MainPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    MainPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MainPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
