package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Assigns the shared UserVipPresenter fields directly. They must stay visible within this package.
 */
public final class UserVipPresenterMembersInjector implements MembersInjector<UserVipPresenter> {
  public UserVipPresenterMembersInjector() {
  }

  /**
   * Plain field assignment, with no validation of null.
   */
  public static void injectErrorHandler(UserVipPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(UserVipPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(UserVipPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(UserVipPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
