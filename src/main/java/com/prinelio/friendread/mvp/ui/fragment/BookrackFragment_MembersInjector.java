/*
 * Fills a BookrackFragment's error handler and book adapter fields from two Dagger providers.
 * injectMembers takes one value from each provider and hands it to the matching static setter,
 * which writes the fragment's field directly, so both fields must stay non-private within this
 * package.
 */
package com.prinelio.friendread.mvp.ui.fragment;

import com.prinelio.friendread.mvp.ui.adapter.CollBookAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class BookrackFragment_MembersInjector implements MembersInjector<BookrackFragment> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<CollBookAdapter> collBookAdapterProvider;

  public BookrackFragment_MembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<CollBookAdapter> collBookAdapterProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.collBookAdapterProvider = collBookAdapterProvider;
  }

  @Override
  public void injectMembers(BookrackFragment instance) {
    // Each call reads both providers again and overwrites both fields, error handler first.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectCollBookAdapter(instance, collBookAdapterProvider.get());
  }

  /**
   * Other code can also call this with a handler it already holds, without going through a
   * provider.
   */
  public static void injectErrorHandler(BookrackFragment instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectCollBookAdapter(BookrackFragment instance, CollBookAdapter collBookAdapter) {
    instance.collBookAdapter = collBookAdapter;
  }
}
