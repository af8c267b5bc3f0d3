/*
 * Supplies empty friend lists from FriendAdapterModule through one shared stateless instance.
 * get(), proxyProvide() and provideFriendList() form one chain, and each call yields a new list. A
 * null from the module throws a NullPointerException.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.bean.FriendBean;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FriendListFactory implements Factory<ArrayList<FriendBean>> {
  private static final FriendListFactory INSTANCE = new FriendListFactory();

  public static FriendListFactory getInstance() {
    return INSTANCE;
  }

  public static ArrayList<FriendBean> proxyProvide() {
    return provideFriendList();
  }

  public static ArrayList<FriendBean> provideFriendList() {
    return Preconditions.checkNotNull(
        FriendAdapterModule.provideFriendList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ArrayList<FriendBean> get() {
    return proxyProvide();
  }
}
