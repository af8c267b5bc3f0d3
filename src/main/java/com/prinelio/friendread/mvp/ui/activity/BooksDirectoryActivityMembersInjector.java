/*
 * Assigns a CategoryAdapter to the adapter field of BooksDirectoryActivity, fetching it from the
 * provider on each injectMembers call.
 */
package com.prinelio.friendread.mvp.ui.activity;

import com.prinelio.friendread.mvp.ui.adapter.CategoryAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BooksDirectoryActivityMembersInjector implements MembersInjector<BooksDirectoryActivity> {
  private final Provider<CategoryAdapter> categoryAdapterProvider;

  public BooksDirectoryActivityMembersInjector(
      Provider<CategoryAdapter> categoryAdapterProvider) {
    this.categoryAdapterProvider = categoryAdapterProvider;
  }

  @Override
  public void injectMembers(BooksDirectoryActivity instance) {
    injectCategoryAdapter(instance, categoryAdapterProvider.get());
  }

  public static void injectCategoryAdapter(BooksDirectoryActivity instance,
      CategoryAdapter categoryAdapter) {
    // The same CategoryAdapter type also feeds ReaderActivity's sectionAdapter. Each activity gets
    // whatever its own provider returns.
    instance.adapter = categoryAdapter;
  }
}
