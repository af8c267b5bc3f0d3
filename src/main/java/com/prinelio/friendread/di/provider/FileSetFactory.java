/*
 * Supplies an ArraySet of File objects from FileSetModule. get() and proxyProvide() both end in
 * provideFileSet(), which returns a new empty set per call and throws a NullPointerException if
 * the module returns null.
 */
package com.prinelio.friendread.di.provider;

import android.support.v4.util.ArraySet;

import java.io.File;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FileSetFactory implements Factory<ArraySet<File>> {
  static {
    new FileSetFactory();
  }

  public static ArraySet<File> proxyProvide() {
    return provideFileSet();
  }

  public static ArraySet<File> provideFileSet() {
    return Preconditions.checkNotNull(
        FileSetModule.provideFileSet(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ArraySet<File> get() {
    return proxyProvide();
  }
}
