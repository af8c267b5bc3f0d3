package com.prinelio.friendread.mvp.ui.fragment;

import com.prinelio.friendread.mvp.ui.adapter.CollBookAdapter;

import f.b;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the injected fields of BookrackFragment.
 */
@SuppressWarnings("all")
public final class BookrackFragment_MembersInjector implements b<BookrackFragment> {
  /**
   * Sets the errorHandler field directly, so the field must not be private.
   */
  public static void injectErrorHandler(BookrackFragment instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectCollBookAdapter(BookrackFragment instance, CollBookAdapter collBookAdapter) {
    instance.collBookAdapter = collBookAdapter;
  }
}
