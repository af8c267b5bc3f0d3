/*
 * Sets a FileCategoryFragment's adapter field from a Dagger provider of FileSystemAdapter:
 * injectMembers takes one value from the provider and passes it to the static setter.
 */
package com.prinelio.friendread.mvp.ui.fragment;

import com.prinelio.friendread.mvp.ui.adapter.FileSystemAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class FileCategoryFragment_MembersInjector implements MembersInjector<FileCategoryFragment> {
  private final Provider<FileSystemAdapter> fileSystemAdapterProvider;

  public FileCategoryFragment_MembersInjector(
      Provider<FileSystemAdapter> fileSystemAdapterProvider) {
    this.fileSystemAdapterProvider = fileSystemAdapterProvider;
  }

  @Override
  public void injectMembers(FileCategoryFragment instance) {
    injectFileSystemAdapter(instance, fileSystemAdapterProvider.get());
  }

  /**
   * Writes the fragment's field named adapter directly, so that field must stay visible in this
   * package.
   */
  public static void injectFileSystemAdapter(FileCategoryFragment instance,
      FileSystemAdapter fileSystemAdapter) {
    instance.adapter = fileSystemAdapter;
  }
}
