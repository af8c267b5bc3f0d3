package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.mvp.ui.adapter.FileSystemAdapter;

import f.b;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Field injector for LocalBookPresenter; its extra fileSystemAdapter field also has to be visible
 * in this package.
 */
public final class LocalBookPresenterMembersInjector implements b<LocalBookPresenter> {
  public LocalBookPresenterMembersInjector() {}

  public static void injectErrorHandler(LocalBookPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(LocalBookPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(LocalBookPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(LocalBookPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Stores the given adapter as is; a later call replaces it.
   */
  public static void injectFileSystemAdapter(LocalBookPresenter instance, FileSystemAdapter fileSystemAdapter) {
    instance.fileSystemAdapter = fileSystemAdapter;
  }
}
