/*
 * Supplies empty chapter lists from ChapterAdapterModule through one shared stateless instance.
 * get() runs proxyProvide() and then provideChapterList(), and each call creates a new list. A
 * null from the module fails fast with a NullPointerException rather than reaching an adapter.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.bean.BookChapterBean;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChapterListFactory implements Factory<ArrayList<BookChapterBean>> {
  private static final ChapterListFactory INSTANCE = new ChapterListFactory();

  public static ChapterListFactory getInstance() {
    return INSTANCE;
  }

  public static ArrayList<BookChapterBean> proxyProvide() {
    return provideChapterList();
  }

  public static ArrayList<BookChapterBean> provideChapterList() {
    return Preconditions.checkNotNull(
        ChapterAdapterModule.provideChapterList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ArrayList<BookChapterBean> get() {
    return proxyProvide();
  }
}
