/*
 * Wires the rxErrorHandler field of MainActivity to the RxErrorHandler that the provider returns
 * when injectMembers runs.
 */
package com.prinelio.friendread.mvp.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public MainActivityMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectErrorHandler(MainActivity instance, RxErrorHandler errorHandler) {
    // The setter is named injectErrorHandler but writes rxErrorHandler. SplashActivity's injector
    // uses the same setter name for a field called errorHandler.
    instance.rxErrorHandler = errorHandler;
  }
}
