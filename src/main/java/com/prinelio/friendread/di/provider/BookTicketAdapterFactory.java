/*
 * Builds a BookTicketAdapter from a list of BookTicketBean. get asks the stored Provider for the
 * list and passes it to BookTicketModule.provideTicketAdapter, and a null result becomes a
 * NullPointerException. Callers that already hold a list can call provideAdapter directly and skip
 * the instance.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.bean.BookTicketBean;
import com.prinelio.friendread.mvp.ui.adapter.BookTicketAdapter;

import java.util.ArrayList;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookTicketAdapterFactory implements Factory<BookTicketAdapter> {
  private final Provider<ArrayList<BookTicketBean>> listProvider;

  public BookTicketAdapterFactory(Provider<ArrayList<BookTicketBean>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public BookTicketAdapter get() {
    return provideFromProvider(listProvider);
  }

  public static BookTicketAdapterFactory create(
      Provider<ArrayList<BookTicketBean>> listProvider) {
    return new BookTicketAdapterFactory(listProvider);
  }

  public static BookTicketAdapter provideFromProvider(
      Provider<ArrayList<BookTicketBean>> listProvider) {
    // The Provider is consulted on each call, so the adapter receives whatever list it yields at
    // that moment.
    return provideAdapter(listProvider.get());
  }

  public static BookTicketAdapter provideAdapter(ArrayList<BookTicketBean> list) {
    return Preconditions.checkNotNull(BookTicketModule.provideTicketAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
