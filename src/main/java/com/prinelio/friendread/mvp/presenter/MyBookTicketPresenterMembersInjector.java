package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import f.b;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes the injected values straight into MyBookTicketPresenter's fields, which therefore must
 * not be private.
 */
public final class MyBookTicketPresenterMembersInjector implements b<MyBookTicketPresenter> {

  public static void injectErrorHandler(
      MyBookTicketPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(MyBookTicketPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(MyBookTicketPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(MyBookTicketPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
