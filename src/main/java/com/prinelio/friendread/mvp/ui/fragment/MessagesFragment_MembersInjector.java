/*
 * Sets a MessagesFragment's noticeAdapter field from a Dagger provider of NoticeMessageAdapter:
 * injectMembers takes one value and passes it to the static setter.
 */
package com.prinelio.friendread.mvp.ui.fragment;

import com.prinelio.friendread.mvp.ui.adapter.NoticeMessageAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class MessagesFragment_MembersInjector implements MembersInjector<MessagesFragment> {
  private final Provider<NoticeMessageAdapter> noticeMessageAdapterProvider;

  public MessagesFragment_MembersInjector(
      Provider<NoticeMessageAdapter> noticeMessageAdapterProvider) {
    this.noticeMessageAdapterProvider = noticeMessageAdapterProvider;
  }

  @Override
  public void injectMembers(MessagesFragment instance) {
    injectNoticeMessageAdapter(instance, noticeMessageAdapterProvider.get());
  }

  /**
   * The parameter name differs from the field it fills, noticeAdapter, which must stay visible in
   * this package.
   */
  public static void injectNoticeMessageAdapter(MessagesFragment instance,
      NoticeMessageAdapter noticeMessageAdapter) {
    instance.noticeAdapter = noticeMessageAdapter;
  }
}
