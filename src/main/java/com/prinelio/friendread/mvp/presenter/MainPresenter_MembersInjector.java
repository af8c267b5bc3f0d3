package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import f.b;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that write the injected values into MainPresenter's fields. The presenter must
 * expose these fields to this package.
 */
public final class MainPresenter_MembersInjector implements b<MainPresenter> {
   public static void injectErrorHandler(MainPresenter instance,
      RxErrorHandler errorHandler) {
    // The value is stored as given, with no null check.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(MainPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(MainPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(MainPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
