/*
 * Supplies a FileSystemAdapter through Dagger's Factory interface. Each get() call reads an
 * ArrayList of File from listProvider and passes it to FileModule.provideFileSystemAdapter.
 * Nothing is cached, so each call builds a new adapter.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.mvp.ui.adapter.FileSystemAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;
import java.util.ArrayList;
import javax.inject.Provider;

public final class FileSystemAdapterFactory implements Factory<FileSystemAdapter> {
  /**
   * Source of the File list, queried once per get() call.
   */
  private final Provider<ArrayList<File>> listProvider;

  public FileSystemAdapterFactory(Provider<ArrayList<File>> listProvider) {
    this.listProvider = listProvider;
  }

  public static FileSystemAdapterFactory create(Provider<ArrayList<File>> listProvider) {
    return new FileSystemAdapterFactory(listProvider);
  }

  public static FileSystemAdapter provideInstance(Provider<ArrayList<File>> listProvider) {
    // Read at call time, so the adapter wraps the list the provider yields now.
    return provideFileSystemAdapter(listProvider.get());
  }

  public static FileSystemAdapter provideFileSystemAdapter(ArrayList<File> list) {
    // A null adapter is thrown as NullPointerException with this message.
    return Preconditions.checkNotNull(FileModule.provideFileSystemAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FileSystemAdapter get() {
    return provideInstance(listProvider);
  }
}
