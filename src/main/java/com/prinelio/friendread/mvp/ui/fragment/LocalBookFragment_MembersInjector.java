/*
 * Sets a LocalBookFragment's adapter field from a Dagger provider of FileSystemAdapter by passing
 * the provider's value to the static setter.
 */
package com.prinelio.friendread.mvp.ui.fragment;

import com.prinelio.friendread.mvp.ui.adapter.FileSystemAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class LocalBookFragment_MembersInjector implements MembersInjector<LocalBookFragment> {
  private final Provider<FileSystemAdapter> fileSystemAdapterProvider;

  public LocalBookFragment_MembersInjector(
      Provider<FileSystemAdapter> fileSystemAdapterProvider) {
    this.fileSystemAdapterProvider = fileSystemAdapterProvider;
  }

  @Override
  public void injectMembers(LocalBookFragment instance) {
    injectFileSystemAdapter(instance, fileSystemAdapterProvider.get());
  }

  /**
   * Assigns the field directly, so it cannot be private, and other code may call this with an
   * adapter it already holds.
   */
  public static void injectFileSystemAdapter(LocalBookFragment instance,
      FileSystemAdapter fileSystemAdapter) {
    instance.adapter = fileSystemAdapter;
  }
}
