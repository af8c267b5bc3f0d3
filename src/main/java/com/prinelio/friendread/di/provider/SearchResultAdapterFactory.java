/*
 * Builds a SearchResultAdapter from a raw ArrayList. get takes the list from the stored Provider
 * and passes it to SearchModule.provideResultAdapter, and fails with a NullPointerException if
 * that returns null.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.mvp.ui.adapter.SearchResultAdapter;

import java.util.ArrayList;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchResultAdapterFactory implements Factory<SearchResultAdapter> {
  /**
   * A raw type, the same type DefaultListFactory supplies, so element types are not checked at
   * compile time.
   */
  private final Provider<ArrayList> listProvider;

  public SearchResultAdapterFactory(Provider<ArrayList> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public SearchResultAdapter get() {
    return provideFromProvider(listProvider);
  }

  public static SearchResultAdapterFactory create(Provider<ArrayList> listProvider) {
    return new SearchResultAdapterFactory(listProvider);
  }

  public static SearchResultAdapter provideFromProvider(Provider<ArrayList> listProvider) {
    return provideAdapter(listProvider.get());
  }

  public static SearchResultAdapter provideAdapter(ArrayList list) {
    return Preconditions.checkNotNull(SearchModule.provideResultAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
