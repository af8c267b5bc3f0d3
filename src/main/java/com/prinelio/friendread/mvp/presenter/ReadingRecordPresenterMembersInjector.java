package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import f.b;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes the injected values straight into ReadingRecordPresenter's fields, so those fields must
 * not be private.
 */
public final class ReadingRecordPresenterMembersInjector
    implements b<ReadingRecordPresenter> {

  public static void injectErrorHandler(
      ReadingRecordPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ReadingRecordPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ReadingRecordPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ReadingRecordPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
