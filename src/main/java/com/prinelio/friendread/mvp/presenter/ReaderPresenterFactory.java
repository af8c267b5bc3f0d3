/*
 * Builds a ReaderPresenter from nine providers. The ReadBookModel and ReadView values go to the
 * constructor. Seven fields are then set through the static inject methods of
 * ReaderPresenter_MembersInjector: the four framework objects, a ReaderAdapter, a CategoryAdapter
 * and an AdConfigBean.ReadAdConfig. A factory from create keeps the providers untouched until get,
 * which reruns the whole build each time. newInstance does one build directly and calls every
 * provider once, in parameter order.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.bean.AdConfigBean;
import com.prinelio.friendread.contract.ReadBookModel;
import com.prinelio.friendread.contract.ReadView;
import com.prinelio.friendread.mvp.ui.adapter.CategoryAdapter;
import com.prinelio.friendread.mvp.ui.adapter.ReaderAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReaderPresenterFactory implements Factory<ReaderPresenter> {
  private final Provider<ReadBookModel> readerModelProvider;

  private final Provider<ReadView> readerDataSourceProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * These three providers go beyond the common framework set. Their values are assigned after the
   * four shared fields, in the order reader adapter, category adapter, ad config.
   */
  private final Provider<ReaderAdapter> readerAdapterProvider;

  private final Provider<CategoryAdapter> categoryAdapterProvider;

  /**
   * Typed as the nested ReadAdConfig class of AdConfigBean; its value is the last field set before
   * the presenter is returned.
   */
  private final Provider<AdConfigBean.ReadAdConfig> readAdConfigProvider;

  public ReaderPresenterFactory(
      Provider<ReadBookModel> readerModelProvider,
      Provider<ReadView> readerDataSourceProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ReaderAdapter> readerAdapterProvider,
      Provider<CategoryAdapter> categoryAdapterProvider,
      Provider<AdConfigBean.ReadAdConfig> readAdConfigProvider) {
    // Stores the providers without checking them; a null provider only fails with a
    // NullPointerException when a build calls it.
    this.readerModelProvider = readerModelProvider;
    this.readerDataSourceProvider = readerDataSourceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.readerAdapterProvider = readerAdapterProvider;
    this.categoryAdapterProvider = categoryAdapterProvider;
    this.readAdConfigProvider = readAdConfigProvider;
  }

  /**
   * Delegates to newInstance, so each call constructs a new ReaderPresenter and requests new
   * values from all nine providers.
   */
  @Override
  public ReaderPresenter get() {
    return newInstance(
        readerModelProvider,
        readerDataSourceProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        readerAdapterProvider,
        categoryAdapterProvider,
        readAdConfigProvider);
  }

  public static ReaderPresenterFactory create(
      Provider<ReadBookModel> readerModelProvider,
      Provider<ReadView> readerDataSourceProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ReaderAdapter> readerAdapterProvider,
      Provider<CategoryAdapter> categoryAdapterProvider,
      Provider<AdConfigBean.ReadAdConfig> readAdConfigProvider) {
    return new ReaderPresenterFactory(
        readerModelProvider,
        readerDataSourceProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        readerAdapterProvider,
        categoryAdapterProvider,
        readAdConfigProvider);
  }

  public static ReaderPresenter newInstance(
      Provider<ReadBookModel> readerModelProvider,
      Provider<ReadView> readerDataSourceProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ReaderAdapter> readerAdapterProvider,
      Provider<CategoryAdapter> categoryAdapterProvider,
      Provider<AdConfigBean.ReadAdConfig> readAdConfigProvider) {
    // Only the model and the view reach the constructor, fetched in that order. If either provider
    // throws, nothing is built and none of the other seven providers are called.
    ReaderPresenter instance =
        new ReaderPresenter(readerModelProvider.get(), readerDataSourceProvider.get());
    // These calls run after the constructor returns, so ReaderPresenter's constructor cannot use
    // any of the seven injected values.
    ReaderPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ReaderPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    ReaderPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ReaderPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The adapters are requested from their providers only now, after the four framework fields
    // are set. A throwing adapter provider abandons a presenter that is already partly filled, and
    // it is never returned.
    ReaderPresenter_MembersInjector.injectReaderAdapter(instance, readerAdapterProvider.get());
    ReaderPresenter_MembersInjector.injectCategoryAdapter(
        instance, categoryAdapterProvider.get());
    // The ad config is assigned exactly as the provider returns it, null included, and the
    // finished presenter is returned right after.
    ReaderPresenter_MembersInjector.injectReadAdConfig(instance, readAdConfigProvider.get());
    return instance;
  }
}
