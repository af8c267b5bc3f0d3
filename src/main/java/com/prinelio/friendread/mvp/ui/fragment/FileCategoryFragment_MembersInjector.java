package com.prinelio.friendread.mvp.ui.fragment;

import com.prinelio.friendread.mvp.ui.adapter.FileSystemAdapter;

import f.b;

/**
 * Sets the injected adapter of FileCategoryFragment.
 */
@SuppressWarnings("all")
public final class FileCategoryFragment_MembersInjector implements b<FileCategoryFragment> {
  public static void injectFileSystemAdapter(FileCategoryFragment instance,
      FileSystemAdapter fileSystemAdapter) {
    // The file system adapter lands in a field named adapter.
    instance.adapter = fileSystemAdapter;
  }
}
