package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import f.b;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets BookSearchPresenter's four shared collaborator fields directly.
 */
public final class BookSearchPresenterMembersInjector implements b<BookSearchPresenter> {
  public BookSearchPresenterMembersInjector() {}

  /**
   * Stores the argument unchanged, null included.
   */
  public static void injectErrorHandler(BookSearchPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(BookSearchPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(BookSearchPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(BookSearchPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
