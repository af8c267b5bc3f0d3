/*
 * Fills six fields of an existing FileCategoryPresenter: the error handler, application, image
 * loader and app manager, plus a FileSystemAdapter and a FileStack. The constructor only stores
 * providers. injectMembers reads each provider when called and passes the value to its static
 * setter. FileCategoryPresenterFactory calls the same setters directly after constructing a
 * presenter.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.bean.FileStack;
import com.prinelio.friendread.mvp.ui.adapter.FileSystemAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FileCategoryPresenterMembersInjector implements MembersInjector<FileCategoryPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Extra providers beyond the common four; their values reach the presenter only through
   * injectFileSystemAdapter and injectFileStack.
   */
  private final Provider<FileSystemAdapter> fileSystemAdapterProvider;

  private final Provider<FileStack> fileStackProvider;

  public FileCategoryPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<FileSystemAdapter> fileSystemAdapterProvider,
      Provider<FileStack> fileStackProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.fileSystemAdapterProvider = fileSystemAdapterProvider;
    this.fileStackProvider = fileStackProvider;
  }

  @Override
  public void injectMembers(FileCategoryPresenter instance) {
    // Six setters run in a fixed order, one get per provider. Calling injectMembers again replaces
    // all six fields with newly fetched values.
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectFileSystemAdapter(instance, fileSystemAdapterProvider.get());
    injectFileStack(instance, fileStackProvider.get());
  }

  public static void injectRxErrorHandler(FileCategoryPresenter instance,
      RxErrorHandler rxErrorHandler) {
    // Writes errorHandler directly, so the presenter field has to be visible to this package.
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(FileCategoryPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(FileCategoryPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(FileCategoryPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectFileSystemAdapter(FileCategoryPresenter instance,
      FileSystemAdapter fileSystemAdapter) {
    // Stores the reference as given; no copy is made here.
    instance.fileSystemAdapter = fileSystemAdapter;
  }

  public static void injectFileStack(FileCategoryPresenter instance, FileStack fileStack) {
    // Same direct-assignment pattern; the FileStack reference is stored as supplied.
    instance.fileStack = fileStack;
  }
}
