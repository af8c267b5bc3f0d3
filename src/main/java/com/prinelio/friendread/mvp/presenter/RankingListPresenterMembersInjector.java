/*
 * Writes four framework objects into an existing RankingListPresenter: RxErrorHandler,
 * Application, ImageLoader and AppManager. injectMembers draws a value from each provider and
 * passes it to the static setter of the same name. RankingListPresenterFactory uses the same
 * static setters after construction, so both routes set the fields the same way.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RankingListPresenterMembersInjector implements MembersInjector<RankingListPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public RankingListPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Every call re-fetches all four values and overwrites the presenter's fields.
   */
  @Override
  public void injectMembers(RankingListPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(RankingListPresenter instance, RxErrorHandler errorHandler) {
    // Plain assignment to errorHandler, which must be visible from this package; a null instance
    // causes NullPointerException.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(RankingListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(RankingListPresenter instance, ImageLoader imageLoader) {
    // Whatever is passed is stored, null included.
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(RankingListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
