package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import f.b;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes the injected dependencies straight into BookrackPresenter's fields. Those fields
 * therefore cannot be private.
 */
public final class BookrackPresenterMembersInjector implements b<BookrackPresenter> {

  public static void injectErrorHandler(
      BookrackPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(BookrackPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(BookrackPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(BookrackPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
