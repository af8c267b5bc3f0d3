/*
 * Produces a LocalBookPresenter from seven providers. The StartupModel and EmptyStateView values
 * are passed to the constructor. After construction, LocalBookPresenterMembersInjector's static
 * setters assign five fields: the error handler, Application, image loader, app manager and a
 * FileSystemAdapter. A factory returned by create defers all provider calls to get, and each get
 * repeats the full build. newInstance does the same work once without a factory object.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.contract.EmptyStateView;
import com.prinelio.friendread.contract.StartupModel;
import com.prinelio.friendread.mvp.ui.adapter.FileSystemAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LocalBookPresenterFactory implements Factory<LocalBookPresenter> {
  private final Provider<StartupModel> localBookModelProvider;

  private final Provider<EmptyStateView> localBookDataSourceProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * The one provider beyond the set shared by the other presenters. Its adapter is set after the
   * four common fields.
   */
  private final Provider<FileSystemAdapter> fileSystemAdapterProvider;

  public LocalBookPresenterFactory(
      Provider<StartupModel> localBookModelProvider,
      Provider<EmptyStateView> localBookDataSourceProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<FileSystemAdapter> fileSystemAdapterProvider) {
    this.localBookModelProvider = localBookModelProvider;
    this.localBookDataSourceProvider = localBookDataSourceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.fileSystemAdapterProvider = fileSystemAdapterProvider;
  }

  /**
   * Delegates to newInstance, so all seven providers are called once per get, in declaration
   * order.
   */
  @Override
  public LocalBookPresenter get() {
    return newInstance(
        localBookModelProvider,
        localBookDataSourceProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        fileSystemAdapterProvider);
  }

  public static LocalBookPresenterFactory create(
      Provider<StartupModel> localBookModelProvider,
      Provider<EmptyStateView> localBookDataSourceProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<FileSystemAdapter> fileSystemAdapterProvider) {
    return new LocalBookPresenterFactory(
        localBookModelProvider,
        localBookDataSourceProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        fileSystemAdapterProvider);
  }

  public static LocalBookPresenter newInstance(
      Provider<StartupModel> localBookModelProvider,
      Provider<EmptyStateView> localBookDataSourceProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<FileSystemAdapter> fileSystemAdapterProvider) {
    // The constructor receives only the model and the view; the adapter and the framework objects
    // are not yet available to it.
    LocalBookPresenter instance =
        new LocalBookPresenter(localBookModelProvider.get(), localBookDataSourceProvider.get());
    LocalBookPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    LocalBookPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    LocalBookPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    LocalBookPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The adapter is assigned last, so the presenter's constructor always sees fileSystemAdapter
    // unset; any use of it has to come after this build returns.
    LocalBookPresenterMembersInjector.injectFileSystemAdapter(instance, fileSystemAdapterProvider.get());
    return instance;
  }
}
