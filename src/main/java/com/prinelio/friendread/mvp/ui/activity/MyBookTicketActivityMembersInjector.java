/*
 * Injects a BookTicketAdapter into MyBookTicketActivity by reading the provider inside
 * injectMembers and writing the result to bookTicketAdapter.
 */
package com.prinelio.friendread.mvp.ui.activity;

import com.prinelio.friendread.mvp.ui.adapter.BookTicketAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBookTicketActivityMembersInjector implements MembersInjector<MyBookTicketActivity> {
  private final Provider<BookTicketAdapter> bookTicketAdapterProvider;

  public MyBookTicketActivityMembersInjector(
      Provider<BookTicketAdapter> bookTicketAdapterProvider) {
    this.bookTicketAdapterProvider = bookTicketAdapterProvider;
  }

  @Override
  public void injectMembers(MyBookTicketActivity instance) {
    injectBookTicketAdapter(instance, bookTicketAdapterProvider.get());
  }

  public static void injectBookTicketAdapter(MyBookTicketActivity instance,
      BookTicketAdapter bookTicketAdapter) {
    // The assignment reaches the field directly, so the field must keep this name and stay visible
    // within the package.
    instance.bookTicketAdapter = bookTicketAdapter;
  }
}
