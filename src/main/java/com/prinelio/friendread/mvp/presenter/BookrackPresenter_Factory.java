/*
 * Builds a BookrackPresenter for Dagger from six providers. get() hands them all to newInstance,
 * which passes the model and view to the constructor and then sets the error handler, application,
 * image loader and app manager through BookrackPresenterMembersInjector. Construction always comes
 * before field injection, so these four fields are still unset while the constructor runs. The
 * factory keeps no instance, so each get() call builds a new presenter and pulls a fresh value
 * from every provider.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.feature.contract.BookrackModel;
import com.prinelio.friendread.feature.contract.BookrackView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BookrackPresenter_Factory implements Factory<BookrackPresenter> {
  private final Provider<BookrackModel> modelProvider;

  private final Provider<BookrackView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the providers; no provider is queried until get() or newInstance runs.
   */
  public BookrackPresenter_Factory(Provider<BookrackModel> modelProvider,
      Provider<BookrackView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public BookrackPresenter get() {
    // Delegates to the static newInstance, so a Dagger component and a direct caller build the
    // presenter the same way.
    return newInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Static entry point for Dagger components; it is equivalent to calling the constructor.
   */
  public static BookrackPresenter_Factory create(Provider<BookrackModel> modelProvider,
      Provider<BookrackView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new BookrackPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static BookrackPresenter newInstance(Provider<BookrackModel> modelProvider,
      Provider<BookrackView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Model and view are the only constructor arguments; the remaining four dependencies are
    // assigned afterwards in the fixed order below.
    BookrackPresenter instance = new BookrackPresenter(modelProvider.get(), viewProvider.get());
    BookrackPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BookrackPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    BookrackPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BookrackPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
