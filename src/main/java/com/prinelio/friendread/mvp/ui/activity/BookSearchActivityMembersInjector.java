/*
 * Equips a BookSearchActivity with four list adapters. injectMembers takes one instance from each
 * provider and passes it to a static setter, in the fixed order hotkey, result, search, text tip.
 * The setter names follow the adapter types, while the target fields follow the activity's own
 * naming, so the two do not line up one to one.
 */
package com.prinelio.friendread.mvp.ui.activity;

import com.prinelio.friendread.mvp.ui.adapter.BookSearchAdapter;
import com.prinelio.friendread.mvp.ui.adapter.BookSearchTextTipAdapter;
import com.prinelio.friendread.mvp.ui.adapter.SearchHotkeyadapter;
import com.prinelio.friendread.mvp.ui.adapter.SearchResultAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookSearchActivityMembersInjector implements MembersInjector<BookSearchActivity> {
  private final Provider<SearchHotkeyadapter> searchHotkeyadapterProvider;

  private final Provider<SearchResultAdapter> searchResultAdapterProvider;

  private final Provider<BookSearchAdapter> bookSearchAdapterProvider;

  private final Provider<BookSearchTextTipAdapter> bookSearchTextTipAdapterProvider;

  public BookSearchActivityMembersInjector(
      Provider<SearchHotkeyadapter> searchHotkeyadapterProvider,
      Provider<SearchResultAdapter> searchResultAdapterProvider,
      Provider<BookSearchAdapter> bookSearchAdapterProvider,
      Provider<BookSearchTextTipAdapter> bookSearchTextTipAdapterProvider) {
    this.searchHotkeyadapterProvider = searchHotkeyadapterProvider;
    this.searchResultAdapterProvider = searchResultAdapterProvider;
    this.bookSearchAdapterProvider = bookSearchAdapterProvider;
    this.bookSearchTextTipAdapterProvider = bookSearchTextTipAdapterProvider;
  }

  @Override
  public void injectMembers(BookSearchActivity instance) {
    // If any get() here throws, the rest of the sequence is skipped and the later adapter fields
    // stay null.
    injectSearchHotkeyAdapter(instance, searchHotkeyadapterProvider.get());
    injectSearchResultAdapter(instance, searchResultAdapterProvider.get());
    injectBookSearchAdapter(instance, bookSearchAdapterProvider.get());
    injectBookSearchTextTipAdapter(instance, bookSearchTextTipAdapterProvider.get());
  }

  public static void injectSearchHotkeyAdapter(BookSearchActivity instance,
      SearchHotkeyadapter searchHotkeyadapter) {
    instance.hotSearchAdapter = searchHotkeyadapter;
  }

  public static void injectSearchResultAdapter(BookSearchActivity instance,
      SearchResultAdapter searchResultAdapter) {
    // The SearchResultAdapter is stored in smartTipAdapter, not in a field called resultAdapter.
    instance.smartTipAdapter = searchResultAdapter;
  }

  public static void injectBookSearchAdapter(BookSearchActivity instance,
      BookSearchAdapter bookSearchAdapter) {
    // resultAdapter receives the BookSearchAdapter, so a change to either this setter or the one
    // above must be checked against the other.
    instance.resultAdapter = bookSearchAdapter;
  }

  public static void injectBookSearchTextTipAdapter(BookSearchActivity instance,
      BookSearchTextTipAdapter bookSearchTextTipAdapter) {
    // The text tip adapter is kept in the activity as historyAdapter.
    instance.historyAdapter = bookSearchTextTipAdapter;
  }
}
