/*
 * Supplies an ArrayList of File from FileModule.provideFileList through Dagger's Factory
 * interface. It is stateless, so create() always returns the one static instance.
 */
package com.prinelio.friendread.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;
import java.util.ArrayList;

public final class FileListFactory implements Factory<ArrayList<File>> {
  private static final FileListFactory INSTANCE = new FileListFactory();

  public static FileListFactory create() {
    return INSTANCE;
  }

  public static ArrayList<File> provideInstance() {
    return provideFileList();
  }

  public static ArrayList<File> provideFileList() {
    // A null list is thrown as NullPointerException with this message. Otherwise a new empty list
    // is returned per call.
    return Preconditions.checkNotNull(FileModule.provideFileList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ArrayList<File> get() {
    return provideInstance();
  }
}
