/*
 * Supplies an empty ArrayList of BookInfoBean from BookRankModule.provideRankBookInfoList through
 * Dagger's Factory interface. It is a separate source from BookInfoListFactory, which takes its
 * list from BookDetailsModule. Being stateless, create() always returns the one static instance.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.bean.BookInfoBean;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class RankBookInfoListFactory implements Factory<ArrayList<BookInfoBean>> {
  private static final RankBookInfoListFactory INSTANCE = new RankBookInfoListFactory();

  public static RankBookInfoListFactory create() {
    return INSTANCE;
  }

  public static ArrayList<BookInfoBean> provideInstance() {
    return provideRankBookInfoList();
  }

  public static ArrayList<BookInfoBean> provideRankBookInfoList() {
    // A null list is thrown as NullPointerException with this message. Otherwise each call yields
    // a new empty list.
    return Preconditions.checkNotNull(BookRankModule.provideRankBookInfoList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ArrayList<BookInfoBean> get() {
    return provideInstance();
  }
}
