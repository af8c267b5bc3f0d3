package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import f.b;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets ReadLockAdPresenter's four shared fields directly; it does no validation and keeps no state
 * of its own.
 */
public final class ReadLockAdPresenterMembersInjector implements b<ReadLockAdPresenter> {
  public ReadLockAdPresenterMembersInjector() {}

  /**
   * A null argument is stored without complaint.
   */
  public static void injectErrorHandler(ReadLockAdPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ReadLockAdPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ReadLockAdPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ReadLockAdPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
