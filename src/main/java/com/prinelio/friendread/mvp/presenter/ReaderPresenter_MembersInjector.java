/*
 * Sets seven dependencies on an existing ReaderPresenter. These are the four shared by every
 * presenter here (error handler, application, image loader, app manager) plus a reader adapter, a
 * category adapter and a ReadAdConfig. injectMembers reads each provider once and passes the value
 * to the matching static setter, which assigns the presenter field directly. The four shared
 * fields are set first and the reader-specific ones after, in the order the setters appear. Any
 * presenter logic that relies on the adapters or the ad config can only run after injectMembers
 * has returned.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.bean.AdConfigBean.ReadAdConfig;
import com.prinelio.friendread.mvp.ui.adapter.CategoryAdapter;
import com.prinelio.friendread.mvp.ui.adapter.ReaderAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReaderPresenter_MembersInjector implements MembersInjector<ReaderPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<ReaderAdapter> readerAdapterProvider;

  private final Provider<CategoryAdapter> categoryAdapterProvider;

  private final Provider<ReadAdConfig> readAdConfigProvider;

  public ReaderPresenter_MembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ReaderAdapter> readerAdapterProvider,
      Provider<CategoryAdapter> categoryAdapterProvider,
      Provider<ReadAdConfig> readAdConfigProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.readerAdapterProvider = readerAdapterProvider;
    this.categoryAdapterProvider = categoryAdapterProvider;
    this.readAdConfigProvider = readAdConfigProvider;
  }

  @Override
  public void injectMembers(ReaderPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectReaderAdapter(instance, readerAdapterProvider.get());
    injectCategoryAdapter(instance, categoryAdapterProvider.get());
    injectReadAdConfig(instance, readAdConfigProvider.get());
  }

  /**
   * Writes the field directly, so it needs field access from this package and does no null or
   * duplicate check.
   */
  public static void injectErrorHandler(ReaderPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ReaderPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ReaderPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ReaderPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Both adapters go onto the presenter here, so presenter code that hands them to views can only
   * run once injection is done.
   */
  public static void injectReaderAdapter(ReaderPresenter instance, ReaderAdapter readerAdapter) {
    instance.readerAdapter = readerAdapter;
  }

  public static void injectCategoryAdapter(ReaderPresenter instance, CategoryAdapter categoryAdapter) {
    instance.categoryAdapter = categoryAdapter;
  }

  /**
   * The ad config is injected like any other dependency, so a provider that returns null leaves
   * readAdConfig null.
   */
  public static void injectReadAdConfig(ReaderPresenter instance, ReadAdConfig readAdConfig) {
    instance.readAdConfig = readAdConfig;
  }
}
