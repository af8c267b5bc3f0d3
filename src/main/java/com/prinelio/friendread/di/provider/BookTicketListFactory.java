/*
 * Supplies empty ticket lists from BookTicketModule through one shared stateless instance. get(),
 * proxyProvide() and provideTicketList() form a single chain ending in the module, and a new list
 * comes back on each call. A null result raises a NullPointerException.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.bean.BookTicketBean;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookTicketListFactory implements Factory<ArrayList<BookTicketBean>> {
  private static final BookTicketListFactory INSTANCE = new BookTicketListFactory();

  public static BookTicketListFactory getInstance() {
    return INSTANCE;
  }

  public static ArrayList<BookTicketBean> proxyProvide() {
    return provideTicketList();
  }

  public static ArrayList<BookTicketBean> provideTicketList() {
    return Preconditions.checkNotNull(
        BookTicketModule.provideTicketList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ArrayList<BookTicketBean> get() {
    return proxyProvide();
  }
}
