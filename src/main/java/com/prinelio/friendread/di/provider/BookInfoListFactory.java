/*
 * Supplies the empty ArrayList of BookInfoBean from BookDetailsModule.provideBookInfoList through
 * Dagger's Factory interface. It is stateless, so create() always returns the one static instance.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.bean.BookInfoBean;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class BookInfoListFactory implements Factory<ArrayList<BookInfoBean>> {
  private static final BookInfoListFactory INSTANCE = new BookInfoListFactory();

  public static BookInfoListFactory create() {
    return INSTANCE;
  }

  public static ArrayList<BookInfoBean> provideInstance() {
    return provideBookInfoList();
  }

  public static ArrayList<BookInfoBean> provideBookInfoList() {
    // A null result is thrown as NullPointerException with this message. Otherwise a new empty
    // list is returned on each call.
    return Preconditions.checkNotNull(BookDetailsModule.provideBookInfoList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ArrayList<BookInfoBean> get() {
    return provideInstance();
  }
}
