package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import f.b;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes the four shared collaborators straight into fields of InviteCodePresenter, after
 * construction, so those fields must stay non-private and in this package.
 */
public final class InviteCodePresenterMembersInjector implements b<InviteCodePresenter> {
  public InviteCodePresenterMembersInjector() {}

  /**
   * Each inject method overwrites the field with whatever it gets, null included; a second call
   * replaces the first value.
   */
  public static void injectErrorHandler(InviteCodePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(InviteCodePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(InviteCodePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(InviteCodePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
