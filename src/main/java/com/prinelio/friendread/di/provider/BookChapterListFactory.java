/*
 * Supplies an ArrayList of BookChapterBean from BookDetailsModule through Dagger's Factory
 * interface. It needs no inputs and keeps no state, so create() always returns the one static
 * instance.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.bean.BookChapterBean;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class BookChapterListFactory implements Factory<ArrayList<BookChapterBean>> {
  private static final BookChapterListFactory INSTANCE = new BookChapterListFactory();

  public static BookChapterListFactory create() {
    return INSTANCE;
  }

  public static ArrayList<BookChapterBean> provideInstance() {
    return provideBookChapterList();
  }

  public static ArrayList<BookChapterBean> provideBookChapterList() {
    // BookDetailsModule returns a new empty list on each call. A null would be thrown as
    // NullPointerException instead.
    return Preconditions.checkNotNull(BookDetailsModule.provideBookChapterList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ArrayList<BookChapterBean> get() {
    return provideInstance();
  }
}
