/*
 * Supplies empty keyword lists from SearchModule through one shared stateless instance. get(),
 * proxyProvide() and provideKeywordList() form one chain, and each call creates a new list. A null
 * module result throws a NullPointerException.
 */
package com.prinelio.friendread.di.provider;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchKeywordListFactory implements Factory<ArrayList<String>> {
  private static final SearchKeywordListFactory INSTANCE = new SearchKeywordListFactory();

  public static SearchKeywordListFactory getInstance() {
    return INSTANCE;
  }

  public static ArrayList<String> proxyProvide() {
    return provideKeywordList();
  }

  public static ArrayList<String> provideKeywordList() {
    return Preconditions.checkNotNull(
        SearchModule.provideKeywordList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ArrayList<String> get() {
    return proxyProvide();
  }
}
