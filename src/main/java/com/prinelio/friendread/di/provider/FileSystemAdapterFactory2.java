/*
 * Builds a FileSystemAdapter over the File list that an injected provider yields. get() hands the
 * stored provider to createFromProvider(), which reads one list and passes it to FileSystemModule.
 * A null adapter makes Preconditions throw a NullPointerException.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.mvp.ui.adapter.FileSystemAdapter;

import java.io.File;
import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FileSystemAdapterFactory2 implements Factory<FileSystemAdapter> {
  /**
   * The provider is queried on each get(), so the adapter sees files added elsewhere only if the
   * provider returns that same list.
   */
  private final Provider<ArrayList<File>> provider;

  public FileSystemAdapterFactory2(Provider<ArrayList<File>> provider) {
    this.provider = provider;
  }

  public static FileSystemAdapterFactory2 create(Provider<ArrayList<File>> provider) {
    return new FileSystemAdapterFactory2(provider);
  }

  public static FileSystemAdapter createFromProvider(
      Provider<ArrayList<File>> listProvider) {
    return provideFileSystemAdapter(listProvider.get());
  }

  public static FileSystemAdapter provideFileSystemAdapter(ArrayList<File> list) {
    return Preconditions.checkNotNull(
        FileSystemModule.provideFileSystemAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FileSystemAdapter get() {
    return createFromProvider(provider);
  }
}
