package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import f.b;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * BookScorePresenter uses m-prefixed field names, unlike most presenters here.
 */
public final class BookScorePresenterMembersInjector implements b<BookScorePresenter> {
  public BookScorePresenterMembersInjector() {}

  /**
   * Overwrites any earlier value; null passes through.
   */
  public static void injectErrorHandler(BookScorePresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(BookScorePresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(BookScorePresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(BookScorePresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
