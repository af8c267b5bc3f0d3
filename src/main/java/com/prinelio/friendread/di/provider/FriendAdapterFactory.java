/*
 * Builds a FriendAdapter over the friend list that an injected provider supplies. get() hands the
 * provider to createFromProvider(), which reads one list and asks FriendAdapterModule for the
 * adapter. Preconditions turns a null result into a NullPointerException.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.bean.FriendBean;
import com.prinelio.friendread.mvp.ui.adapter.FriendAdapter;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FriendAdapterFactory implements Factory<FriendAdapter> {
  /**
   * The provider is read on every get(). It must return one instance to every injectee, or the
   * adapter and the other holders end up with different lists.
   */
  private final Provider<ArrayList<FriendBean>> provider;

  public FriendAdapterFactory(Provider<ArrayList<FriendBean>> provider) {
    this.provider = provider;
  }

  public static FriendAdapterFactory create(Provider<ArrayList<FriendBean>> provider) {
    return new FriendAdapterFactory(provider);
  }

  public static FriendAdapter createFromProvider(
      Provider<ArrayList<FriendBean>> listProvider) {
    return provideFriendAdapter(listProvider.get());
  }

  public static FriendAdapter provideFriendAdapter(ArrayList<FriendBean> list) {
    return Preconditions.checkNotNull(
        FriendAdapterModule.provideFriendAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FriendAdapter get() {
    return createFromProvider(provider);
  }
}
