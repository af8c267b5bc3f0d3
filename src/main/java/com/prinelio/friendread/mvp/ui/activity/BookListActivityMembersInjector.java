/*
 * Gives a BookListActivity its book list adapter. On each injectMembers call it takes one instance
 * from the provider and assigns it through the static setter below.
 */
package com.prinelio.friendread.mvp.ui.activity;

import com.prinelio.friendread.mvp.ui.adapter.BookWithAdListMultiAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookListActivityMembersInjector implements MembersInjector<BookListActivity> {
  private final Provider<BookWithAdListMultiAdapter> bookWithAdListMultiAdapterProvider;

  public BookListActivityMembersInjector(
      Provider<BookWithAdListMultiAdapter> bookWithAdListMultiAdapterProvider) {
    this.bookWithAdListMultiAdapterProvider = bookWithAdListMultiAdapterProvider;
  }

  @Override
  public void injectMembers(BookListActivity instance) {
    // The provider is queried once per injection, so two injected activities get whatever it
    // returns each time, shared or new according to how it is bound.
    injectBookWithAdListMultiAdapter(instance, bookWithAdListMultiAdapterProvider.get());
  }

  /**
   * Writes the field named bookAdapter, so the activity field must keep that name and stay
   * non-private.
   */
  public static void injectBookWithAdListMultiAdapter(BookListActivity instance,
      BookWithAdListMultiAdapter bookWithAdListMultiAdapter) {
    instance.bookAdapter = bookWithAdListMultiAdapter;
  }
}
