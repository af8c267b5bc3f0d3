/*
 * Injects the shelf management adapter into BookshelfManagerActivity. injectMembers reads the
 * provider once and assigns the result through injectBookshelfManagerAdapter.
 */
package com.prinelio.friendread.mvp.ui.activity;

import com.prinelio.friendread.mvp.ui.adapter.BookshelfManagerAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookshelfManagerActivityMembersInjector
    implements MembersInjector<BookshelfManagerActivity> {
  private final Provider<BookshelfManagerAdapter> bookshelfManagerAdapterProvider;

  public BookshelfManagerActivityMembersInjector(
      Provider<BookshelfManagerAdapter> bookshelfManagerAdapterProvider) {
    // Holding only the provider puts off creating the adapter until injectMembers is given an
    // existing activity instance.
    this.bookshelfManagerAdapterProvider = bookshelfManagerAdapterProvider;
  }

  @Override
  public void injectMembers(BookshelfManagerActivity instance) {
    injectBookshelfManagerAdapter(instance, bookshelfManagerAdapterProvider.get());
  }

  public static void injectBookshelfManagerAdapter(BookshelfManagerActivity instance,
      BookshelfManagerAdapter bookshelfManagerAdapter) {
    instance.bookshelfManagerAdapter = bookshelfManagerAdapter;
  }
}
