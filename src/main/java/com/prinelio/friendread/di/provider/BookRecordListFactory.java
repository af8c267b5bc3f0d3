/*
 * Hands out reading-record lists from ReadRecordModule through a single stateless instance. Every
 * get() goes through proxyProvide() to provideRecordList(), which calls the module afresh and
 * throws a NullPointerException if it returns null. The module builds a new ArrayList each time,
 * so no list is kept or reused here.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.bean.BookRecordBean;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookRecordListFactory implements Factory<ArrayList<BookRecordBean>> {
  private static final BookRecordListFactory INSTANCE = new BookRecordListFactory();

  public static BookRecordListFactory getInstance() {
    return INSTANCE;
  }

  public static ArrayList<BookRecordBean> proxyProvide() {
    return provideRecordList();
  }

  public static ArrayList<BookRecordBean> provideRecordList() {
    return Preconditions.checkNotNull(
        ReadRecordModule.provideRecordList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ArrayList<BookRecordBean> get() {
    return proxyProvide();
  }
}
