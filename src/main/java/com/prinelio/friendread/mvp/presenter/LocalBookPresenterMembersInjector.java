/*
 * Fills five fields of an existing LocalBookPresenter: the four framework objects plus a
 * FileSystemAdapter. The constructor stores one provider per field and requests nothing.
 * injectMembers fetches a value from each provider and routes it through the matching static
 * setter. LocalBookPresenterFactory calls those same setters after construction, so either route
 * leaves the presenter with the same five assignments.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.mvp.ui.adapter.FileSystemAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LocalBookPresenterMembersInjector implements MembersInjector<LocalBookPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Extra provider compared with the other presenter injectors in this package; it is the last one
   * queried.
   */
  private final Provider<FileSystemAdapter> fileSystemAdapterProvider;

  public LocalBookPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<FileSystemAdapter> fileSystemAdapterProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.fileSystemAdapterProvider = fileSystemAdapterProvider;
  }

  /**
   * The values are fetched and assigned one field at a time. If the adapter provider throws, the
   * four framework fields are already set and fileSystemAdapter keeps its old value.
   */
  @Override
  public void injectMembers(LocalBookPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectFileSystemAdapter(instance, fileSystemAdapterProvider.get());
  }

  public static void injectErrorHandler(LocalBookPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(LocalBookPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(LocalBookPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(LocalBookPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Assigns the adapter as given, null included. Whether it is shared with other objects depends
   * on what the provider returned.
   */
  public static void injectFileSystemAdapter(LocalBookPresenter instance, FileSystemAdapter fileSystemAdapter) {
    instance.fileSystemAdapter = fileSystemAdapter;
  }
}
