package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes the m-prefixed fields of BookRecommendPresenter. Keep these names in step with that
 * class.
 */
public final class BookRecommendPresenterMembersInjector implements MembersInjector<BookRecommendPresenter> {
  public BookRecommendPresenterMembersInjector() {
  }

  /**
   * Plain assignment, with no validation.
   */
  public static void injectErrorHandler(BookRecommendPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(BookRecommendPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(BookRecommendPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(BookRecommendPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
