/*
 * Builds the ReaderAdapter over the chapter list that an injected provider yields. get() passes
 * the provider to createFromProvider(), which reads one list and asks ChapterAdapterModule for the
 * adapter. Preconditions turns a null result into a NullPointerException.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.mvp.ui.adapter.ReaderAdapter;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReaderAdapterFactory implements Factory<ReaderAdapter> {
  /**
   * CategoryAdapterFactory2 takes the same chapter-list type, so the two adapters share chapters
   * only when both are given providers that return one instance.
   */
  private final Provider<ArrayList<BookChapterBean>> provider;

  public ReaderAdapterFactory(Provider<ArrayList<BookChapterBean>> provider) {
    this.provider = provider;
  }

  public static ReaderAdapterFactory create(Provider<ArrayList<BookChapterBean>> provider) {
    return new ReaderAdapterFactory(provider);
  }

  public static ReaderAdapter createFromProvider(
      Provider<ArrayList<BookChapterBean>> listProvider) {
    return provideReaderAdapter(listProvider.get());
  }

  public static ReaderAdapter provideReaderAdapter(ArrayList<BookChapterBean> list) {
    return Preconditions.checkNotNull(
        ChapterAdapterModule.provideReaderAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ReaderAdapter get() {
    return createFromProvider(provider);
  }
}
