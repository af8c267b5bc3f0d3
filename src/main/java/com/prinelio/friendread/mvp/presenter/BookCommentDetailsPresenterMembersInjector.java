package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import f.b;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the four shared collaborators on a BookCommentDetailsPresenter after construction. This
 * presenter uses the m-prefixed field names, so a rename must change both places.
 */
public final class BookCommentDetailsPresenterMembersInjector implements b<BookCommentDetailsPresenter> {
  /**
   * Stores the handler as given; a null argument leaves the field null.
   */
  public static void injectRxErrorHandler(BookCommentDetailsPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.mErrorHandler = rxErrorHandler;
  }

  public static void injectApplication(BookCommentDetailsPresenter instance,
      Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(BookCommentDetailsPresenter instance,
      ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(BookCommentDetailsPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
