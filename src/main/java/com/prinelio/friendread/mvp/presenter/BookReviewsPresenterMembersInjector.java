package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import f.b;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This presenter keeps its collaborators in fields with an m prefix, so renaming either side means
 * renaming the other too.
 */
public final class BookReviewsPresenterMembersInjector implements b<BookReviewsPresenter> {
  public BookReviewsPresenterMembersInjector() {}

  /**
   * Assignments are independent; order among these four calls does not matter to this class.
   */
  public static void injectErrorHandler(BookReviewsPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(BookReviewsPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(BookReviewsPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(BookReviewsPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
