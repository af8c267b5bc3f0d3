/*
 * Builds FileCategoryPresenter objects that need eight inputs. A ReaderModel2 and a PromptView go
 * to the constructor, and six values are set as fields afterwards: the four shared ones plus a
 * FileSystemAdapter and a FileStack. get passes all stored providers to the static newInstance,
 * which constructs the presenter and then calls the six static setters of
 * FileCategoryPresenterMembersInjector. Each get call creates a new presenter and calls get once
 * on every provider.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.bean.FileStack;
import com.prinelio.friendread.contract.PromptView;
import com.prinelio.friendread.contract.ReaderModel2;
import com.prinelio.friendread.mvp.ui.adapter.FileSystemAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FileCategoryPresenterFactory implements Factory<FileCategoryPresenter> {
  /**
   * Holds the ReaderModel2 provider, which is the first constructor argument.
   */
  private final Provider<ReaderModel2> modelProvider;

  /**
   * Holds the PromptView provider, which is the second constructor argument.
   */
  private final Provider<PromptView> viewProvider;

  /**
   * From here on, each provider feeds a field setter rather than the constructor.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the FileSystemAdapter assigned to the presenter's fileSystemAdapter field after
   * construction.
   */
  private final Provider<FileSystemAdapter> fileSystemAdapterProvider;

  /**
   * Supplies the FileStack assigned to the presenter's fileStack field, the last setter
   * newInstance runs.
   */
  private final Provider<FileStack> fileStackProvider;

  public FileCategoryPresenterFactory(
      Provider<ReaderModel2> modelProvider,
      Provider<PromptView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<FileSystemAdapter> fileSystemAdapterProvider,
      Provider<FileStack> fileStackProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.fileSystemAdapterProvider = fileSystemAdapterProvider;
    this.fileStackProvider = fileStackProvider;
  }

  /**
   * Only stores the eight providers. Adding a dependency to the presenter means adding a parameter
   * here, to the constructor, to newInstance and to get, in matching order.
   */
  public static FileCategoryPresenterFactory create(
      Provider<ReaderModel2> modelProvider,
      Provider<PromptView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<FileSystemAdapter> fileSystemAdapterProvider,
      Provider<FileStack> fileStackProvider) {
    return new FileCategoryPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, fileSystemAdapterProvider, fileStackProvider);
  }

  public static FileCategoryPresenter newInstance(
      Provider<ReaderModel2> modelProvider,
      Provider<PromptView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<FileSystemAdapter> fileSystemAdapterProvider,
      Provider<FileStack> fileStackProvider) {
    // Construction comes first, so fileSystemAdapter and fileStack have not been set by this
    // method while the FileCategoryPresenter constructor runs.
    FileCategoryPresenter instance = new FileCategoryPresenter(modelProvider.get(), viewProvider.get());
    FileCategoryPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    FileCategoryPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    FileCategoryPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    FileCategoryPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // These two setters extend the common four; the presenter receives the adapter and stack
    // references exactly as the providers return them.
    FileCategoryPresenterMembersInjector.injectFileSystemAdapter(instance, fileSystemAdapterProvider.get());
    FileCategoryPresenterMembersInjector.injectFileStack(instance, fileStackProvider.get());
    return instance;
  }

  @Override
  public FileCategoryPresenter get() {
    // No caching: two get calls return two distinct presenters, each holding whatever the
    // providers supplied at that time.
    return newInstance(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, fileSystemAdapterProvider, fileStackProvider);
  }
}
