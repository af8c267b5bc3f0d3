package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import f.b;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes the injected values into BoutiquePresenter's m-prefixed fields. Renaming those fields
 * means changing this class too.
 */
public final class BoutiquePresenterMembersInjector implements b<BoutiquePresenter> {

  public static void injectErrorHandler(BoutiquePresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(BoutiquePresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(BoutiquePresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(BoutiquePresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
