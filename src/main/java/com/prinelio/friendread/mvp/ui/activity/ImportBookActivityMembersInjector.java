/*
 * Hands ImportBookActivity an ArraySet of File through injectFileSet, drawn from the provider on
 * each injectMembers call.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.support.v4.util.ArraySet;

import dagger.MembersInjector;

import java.io.File;

import javax.inject.Provider;

public final class ImportBookActivityMembersInjector implements MembersInjector<ImportBookActivity> {
  private final Provider<ArraySet<File>> fileSetProvider;

  public ImportBookActivityMembersInjector(Provider<ArraySet<File>> fileSetProvider) {
    this.fileSetProvider = fileSetProvider;
  }

  @Override
  public void injectMembers(ImportBookActivity instance) {
    injectFileSet(instance, fileSetProvider.get());
  }

  public static void injectFileSet(ImportBookActivity instance, ArraySet<File> fileSet) {
    // The activity keeps the set as selectedFiles. Whether the set starts empty or is shared
    // depends on what the provider supplies.
    instance.selectedFiles = fileSet;
  }
}
