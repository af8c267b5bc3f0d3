package com.prinelio.friendread.mvp.ui.fragment;

import com.prinelio.friendread.mvp.ui.adapter.BookRankListAdapter;

import f.b;

/**
 * Sets the injected adapter of RankingListFragment.
 */
@SuppressWarnings("all")
public final class RankingListFragment_MembersInjector implements b<RankingListFragment> {
  public static void injectBookRankListAdapter(RankingListFragment instance,
      BookRankListAdapter bookRankListAdapter) {
    // The rank list adapter is stored in the adapter field.
    instance.adapter = bookRankListAdapter;
  }
}
