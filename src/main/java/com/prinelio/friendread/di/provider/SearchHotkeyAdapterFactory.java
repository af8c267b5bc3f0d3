/*
 * Builds a SearchHotkeyadapter from a list of strings. get pulls the list from the stored Provider
 * and passes it to SearchModule.provideHotkeyAdapter. A null adapter from that module becomes a
 * NullPointerException carrying the given message.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.mvp.ui.adapter.SearchHotkeyadapter;

import java.util.ArrayList;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchHotkeyAdapterFactory implements Factory<SearchHotkeyadapter> {
  private final Provider<ArrayList<String>> listProvider;

  public SearchHotkeyAdapterFactory(Provider<ArrayList<String>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public SearchHotkeyadapter get() {
    return provideFromProvider(listProvider);
  }

  public static SearchHotkeyAdapterFactory create(
      Provider<ArrayList<String>> listProvider) {
    return new SearchHotkeyAdapterFactory(listProvider);
  }

  public static SearchHotkeyadapter provideFromProvider(
      Provider<ArrayList<String>> listProvider) {
    // The list is requested anew on each call, so whether adapters reuse one list rests entirely
    // on the Provider.
    return provideAdapter(listProvider.get());
  }

  public static SearchHotkeyadapter provideAdapter(ArrayList<String> list) {
    return Preconditions.checkNotNull(SearchModule.provideHotkeyAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
