/*
 * Sets a RankingListFragment's adapter field from a Dagger provider of BookRankListAdapter:
 * injectMembers takes one value and passes it to the static setter.
 */
package com.prinelio.friendread.mvp.ui.fragment;

import com.prinelio.friendread.mvp.ui.adapter.BookRankListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class RankingListFragment_MembersInjector implements MembersInjector<RankingListFragment> {
  private final Provider<BookRankListAdapter> bookRankListAdapterProvider;

  public RankingListFragment_MembersInjector(
      Provider<BookRankListAdapter> bookRankListAdapterProvider) {
    this.bookRankListAdapterProvider = bookRankListAdapterProvider;
  }

  @Override
  public void injectMembers(RankingListFragment instance) {
    injectBookRankListAdapter(instance, bookRankListAdapterProvider.get());
  }

  /**
   * Writes the field named adapter directly, so it must stay visible in this package; each call
   * replaces any earlier adapter.
   */
  public static void injectBookRankListAdapter(RankingListFragment instance,
      BookRankListAdapter bookRankListAdapter) {
    instance.adapter = bookRankListAdapter;
  }
}
