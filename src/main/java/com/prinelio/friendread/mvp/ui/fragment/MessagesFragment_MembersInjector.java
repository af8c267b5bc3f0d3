package com.prinelio.friendread.mvp.ui.fragment;

import com.prinelio.friendread.mvp.ui.adapter.NoticeMessageAdapter;

import f.b;

/**
 * Sets the injected adapter of MessagesFragment.
 */
@SuppressWarnings("all")
public final class MessagesFragment_MembersInjector implements b<MessagesFragment> {
  public static void injectNoticeMessageAdapter(MessagesFragment instance,
      NoticeMessageAdapter noticeMessageAdapter) {
    // The notice adapter is stored in the noticeAdapter field.
    instance.noticeAdapter = noticeMessageAdapter;
  }
}
