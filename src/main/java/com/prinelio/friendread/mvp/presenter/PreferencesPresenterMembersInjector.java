package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Assigns the shared PreferencesPresenter fields directly. Renaming a field or making it private
 * breaks these setters.
 */
public final class PreferencesPresenterMembersInjector implements MembersInjector<PreferencesPresenter> {
  public PreferencesPresenterMembersInjector() {
  }

  /**
   * Stores the value as given, without any checks.
   */
  public static void injectErrorHandler(PreferencesPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(PreferencesPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(PreferencesPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(PreferencesPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
