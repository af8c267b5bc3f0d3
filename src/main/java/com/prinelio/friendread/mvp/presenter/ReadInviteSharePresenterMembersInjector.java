package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import f.b;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Same field-injection pattern as the other presenters: the four collaborators land in
 * package-visible fields once the constructor has run.
 */
public final class ReadInviteSharePresenterMembersInjector implements b<ReadInviteSharePresenter> {
  public ReadInviteSharePresenterMembersInjector() {}

  /**
   * No null check here; a null handler is stored as is and only fails when the presenter uses it.
   */
  public static void injectErrorHandler(ReadInviteSharePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ReadInviteSharePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ReadInviteSharePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ReadInviteSharePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
