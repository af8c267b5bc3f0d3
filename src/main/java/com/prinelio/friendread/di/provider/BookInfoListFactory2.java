/*
 * Supplies an ArrayList of BookInfoBean from SearchModule.provideBookInfoList on each request, and
 * throws a NullPointerException with the given message if that returns null.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.bean.BookInfoBean;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookInfoListFactory2 implements Factory<ArrayList<BookInfoBean>> {
  /**
   * A single instance suffices because the class holds no state and delegates to static methods.
   */
  private static final BookInfoListFactory2 INSTANCE = new BookInfoListFactory2();

  public static BookInfoListFactory2 getInstance() {
    return INSTANCE;
  }

  public static ArrayList<BookInfoBean> provide() {
    return proxyProvideBookInfoList();
  }

  public static ArrayList<BookInfoBean> proxyProvideBookInfoList() {
    return Preconditions.checkNotNull(SearchModule.provideBookInfoList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ArrayList<BookInfoBean> get() {
    return provide();
  }
}
