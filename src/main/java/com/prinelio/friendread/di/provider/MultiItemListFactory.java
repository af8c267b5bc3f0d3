/*
 * Supplies empty MultiItemEntity lists from BookWithAdModule through one shared stateless
 * instance. Every get() passes through proxyProvide() to provideMultiItemList(), which builds a
 * new list each time. A null module result throws a NullPointerException instead of reaching the
 * multi-item adapter.
 */
package com.prinelio.friendread.di.provider;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MultiItemListFactory implements Factory<ArrayList<MultiItemEntity>> {
  private static final MultiItemListFactory INSTANCE = new MultiItemListFactory();

  public static MultiItemListFactory getInstance() {
    return INSTANCE;
  }

  public static ArrayList<MultiItemEntity> proxyProvide() {
    return provideMultiItemList();
  }

  public static ArrayList<MultiItemEntity> provideMultiItemList() {
    return Preconditions.checkNotNull(
        BookWithAdModule.provideMultiItemList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ArrayList<MultiItemEntity> get() {
    return proxyProvide();
  }
}
