/*
 * Supplies a raw, untyped ArrayList from SearchModule.provideSearchList, and turns a null result
 * into a NullPointerException.
 */
package com.prinelio.friendread.di.provider;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The element type is unchecked, so code reading this list gets Object items and must cast them
 * itself.
 */
public final class DefaultListFactory implements Factory<ArrayList> {
  private static final DefaultListFactory INSTANCE = new DefaultListFactory();

  public static DefaultListFactory getInstance() {
    return INSTANCE;
  }

  public static ArrayList provide() {
    return proxyProvideSearchList();
  }

  public static ArrayList proxyProvideSearchList() {
    return Preconditions.checkNotNull(SearchModule.provideSearchList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ArrayList get() {
    return provide();
  }
}
