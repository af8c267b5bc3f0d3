package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import f.b;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Field injector for ReadTimeConvetTicketPresenter; it only assigns values and does no checking.
 */
public final class ReadTimeConvetTicketPresenterMembersInjector implements b<ReadTimeConvetTicketPresenter> {
  public ReadTimeConvetTicketPresenterMembersInjector() {}

  /**
   * Assignments are independent of one another and accept null.
   */
  public static void injectErrorHandler(ReadTimeConvetTicketPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ReadTimeConvetTicketPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ReadTimeConvetTicketPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ReadTimeConvetTicketPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
