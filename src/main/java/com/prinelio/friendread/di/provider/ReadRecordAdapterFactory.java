/*
 * Builds a ReadRecordAdapter over the reading-record list an injected provider yields. get() hands
 * the stored provider to createFromProvider(), which reads one list and passes it to
 * ReadRecordModule. A null adapter from the module makes Preconditions throw a
 * NullPointerException.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.bean.BookRecordBean;
import com.prinelio.friendread.mvp.ui.adapter.ReadRecordAdapter;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReadRecordAdapterFactory implements Factory<ReadRecordAdapter> {
  /**
   * The provider is read on each get(), so the adapter and other holders of the record list share
   * data only if it returns one instance to all of them.
   */
  private final Provider<ArrayList<BookRecordBean>> provider;

  public ReadRecordAdapterFactory(Provider<ArrayList<BookRecordBean>> provider) {
    this.provider = provider;
  }

  public static ReadRecordAdapterFactory create(Provider<ArrayList<BookRecordBean>> provider) {
    return new ReadRecordAdapterFactory(provider);
  }

  public static ReadRecordAdapter createFromProvider(
      Provider<ArrayList<BookRecordBean>> listProvider) {
    return provideReadRecordAdapter(listProvider.get());
  }

  public static ReadRecordAdapter provideReadRecordAdapter(ArrayList<BookRecordBean> list) {
    return Preconditions.checkNotNull(
        ReadRecordModule.provideReadRecordAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ReadRecordAdapter get() {
    return createFromProvider(provider);
  }
}
