/*
 * Supplies a FileStack from FileModule.provideFileStack through Dagger's Factory interface. It
 * needs no inputs, so create() always returns the one static instance.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.bean.FileStack;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FileStackFactory implements Factory<FileStack> {
  private static final FileStackFactory INSTANCE = new FileStackFactory();

  public static FileStackFactory create() {
    return INSTANCE;
  }

  public static FileStack provideInstance() {
    return provideFileStack();
  }

  public static FileStack provideFileStack() {
    // A null FileStack is thrown as NullPointerException with this message. Otherwise each call
    // yields a new FileStack.
    return Preconditions.checkNotNull(FileModule.provideFileStack(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FileStack get() {
    return provideInstance();
  }
}
