/*
 * Gives SplashActivity the RxErrorHandler from the provider, writing it to the errorHandler field
 * during injectMembers.
 */
package com.prinelio.friendread.mvp.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public SplashActivityMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectErrorHandler(SplashActivity instance, RxErrorHandler errorHandler) {
    // MainActivity names its field rxErrorHandler, but this activity names it errorHandler.
    instance.errorHandler = errorHandler;
  }
}
