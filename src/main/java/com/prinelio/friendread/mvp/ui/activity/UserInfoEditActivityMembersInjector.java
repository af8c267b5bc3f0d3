/*
 * Sets the rxErrorHandler field of UserInfoEditActivity to the RxErrorHandler provided when
 * injectMembers runs.
 */
package com.prinelio.friendread.mvp.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserInfoEditActivityMembersInjector implements MembersInjector<UserInfoEditActivity> {
  /**
   * This field is named rxErrorHandlerProvider, while the Main and Splash injectors call theirs
   * errorHandlerProvider. All three hold an RxErrorHandler provider.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public UserInfoEditActivityMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public void injectMembers(UserInfoEditActivity instance) {
    injectErrorHandler(instance, rxErrorHandlerProvider.get());
  }

  public static void injectErrorHandler(UserInfoEditActivity instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
