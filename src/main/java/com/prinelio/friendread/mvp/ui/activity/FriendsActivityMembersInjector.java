/*
 * Gives FriendsActivity a FriendAdapter. Each injectMembers call asks the stored provider for one
 * and writes it to the activity's adapter field.
 */
package com.prinelio.friendread.mvp.ui.activity;

import com.prinelio.friendread.mvp.ui.adapter.FriendAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendsActivityMembersInjector implements MembersInjector<FriendsActivity> {
  private final Provider<FriendAdapter> adapterProvider;

  public FriendsActivityMembersInjector(Provider<FriendAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(FriendsActivity instance) {
    injectFriendAdapter(instance, adapterProvider.get());
  }

  public static void injectFriendAdapter(FriendsActivity instance, FriendAdapter friendAdapter) {
    // This is a plain field write with no check, so a null from the provider leaves the field
    // null.
    instance.adapter = friendAdapter;
  }
}
