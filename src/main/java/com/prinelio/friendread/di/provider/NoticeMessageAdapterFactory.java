/*
 * Builds a NoticeMessageAdapter around a list of BaseNoticeMessageBean. get fetches the list from
 * the stored Provider and passes it to NoticeMessageModule.provideNoticeMessageAdapter, which
 * constructs a new adapter over that list, so the null check cannot fail.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.bean.BaseNoticeMessageBean;
import com.prinelio.friendread.mvp.ui.adapter.NoticeMessageAdapter;

import java.util.ArrayList;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoticeMessageAdapterFactory implements Factory<NoticeMessageAdapter> {
  /**
   * If this Provider is BaseNoticeMessageListFactory itself, each get receives a fresh empty list,
   * because that factory builds a new list per call.
   */
  private final Provider<ArrayList<BaseNoticeMessageBean>> listProvider;

  public NoticeMessageAdapterFactory(Provider<ArrayList<BaseNoticeMessageBean>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public NoticeMessageAdapter get() {
    return provideFromProvider(listProvider);
  }

  public static NoticeMessageAdapterFactory create(
      Provider<ArrayList<BaseNoticeMessageBean>> listProvider) {
    return new NoticeMessageAdapterFactory(listProvider);
  }

  public static NoticeMessageAdapter provideFromProvider(
      Provider<ArrayList<BaseNoticeMessageBean>> listProvider) {
    return provideAdapter(listProvider.get());
  }

  public static NoticeMessageAdapter provideAdapter(ArrayList<BaseNoticeMessageBean> list) {
    return Preconditions.checkNotNull(NoticeMessageModule.provideNoticeMessageAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
