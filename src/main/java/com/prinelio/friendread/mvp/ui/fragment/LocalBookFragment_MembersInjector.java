package com.prinelio.friendread.mvp.ui.fragment;

import com.prinelio.friendread.mvp.ui.adapter.FileSystemAdapter;

import f.b;

/**
 * Sets the injected adapter of LocalBookFragment.
 */
@SuppressWarnings("all")
public final class LocalBookFragment_MembersInjector implements b<LocalBookFragment> {
  public static void injectFileSystemAdapter(LocalBookFragment instance,
      FileSystemAdapter fileSystemAdapter) {
    // The file system adapter lands in a field named adapter.
    instance.adapter = fileSystemAdapter;
  }
}
