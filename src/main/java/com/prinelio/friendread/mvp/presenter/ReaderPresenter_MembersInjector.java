package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.bean.AdConfigBean.ReadAdConfig;
import com.prinelio.friendread.mvp.ui.adapter.CategoryAdapter;
import com.prinelio.friendread.mvp.ui.adapter.ReaderAdapter;

import f.b;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters for ReaderPresenter's injected fields, including the adapters and the read ad
 * config.
 */
public final class ReaderPresenter_MembersInjector implements b<ReaderPresenter> {
  public static void injectErrorHandler(ReaderPresenter instance, RxErrorHandler errorHandler) {
    // The error handler is written into the field named rxErrorHandler, not errorHandler.
    instance.rxErrorHandler = errorHandler;
  }

  public static void injectApplication(ReaderPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ReaderPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ReaderPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * The adapters and ad config are assigned as given. Callers decide whether they are shared or
   * created fresh.
   */
  public static void injectReaderAdapter(ReaderPresenter instance, ReaderAdapter readerAdapter) {
    instance.readerAdapter = readerAdapter;
  }

  public static void injectCategoryAdapter(ReaderPresenter instance, CategoryAdapter categoryAdapter) {
    instance.categoryAdapter = categoryAdapter;
  }

  public static void injectReadAdConfig(ReaderPresenter instance, ReadAdConfig readAdConfig) {
    instance.readAdConfig = readAdConfig;
  }
}
