/*
 * Supplies empty File lists from FileSystemModule through one shared stateless instance. Each
 * get() goes through proxyProvide() to provideFileList() and yields a new list. A null from the
 * module raises a NullPointerException.
 */
package com.prinelio.friendread.di.provider;

import java.io.File;
import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FileListFactory2 implements Factory<ArrayList<File>> {
  private static final FileListFactory2 INSTANCE = new FileListFactory2();

  public static FileListFactory2 getInstance() {
    return INSTANCE;
  }

  public static ArrayList<File> proxyProvide() {
    return provideFileList();
  }

  public static ArrayList<File> provideFileList() {
    return Preconditions.checkNotNull(
        FileSystemModule.provideFileList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ArrayList<File> get() {
    return proxyProvide();
  }
}
