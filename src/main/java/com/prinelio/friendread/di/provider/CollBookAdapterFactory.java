/*
 * Supplies a CollBookAdapter through Dagger's Factory interface. Each get() call takes an
 * ArrayList of CollBookBean from listProvider and passes it to
 * CollBookModule.provideCollBookAdapter. Nothing is cached, so every call yields a new adapter.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.bean.CollBookBean;
import com.prinelio.friendread.mvp.ui.adapter.CollBookAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;
import javax.inject.Provider;

public final class CollBookAdapterFactory implements Factory<CollBookAdapter> {
  /**
   * Source of the CollBookBean list, read once per get() call.
   */
  private final Provider<ArrayList<CollBookBean>> listProvider;

  public CollBookAdapterFactory(Provider<ArrayList<CollBookBean>> listProvider) {
    this.listProvider = listProvider;
  }

  public static CollBookAdapterFactory create(Provider<ArrayList<CollBookBean>> listProvider) {
    return new CollBookAdapterFactory(listProvider);
  }

  public static CollBookAdapter provideInstance(Provider<ArrayList<CollBookBean>> listProvider) {
    // The list is fetched at call time, not when the factory is constructed.
    return provideCollBookAdapter(listProvider.get());
  }

  public static CollBookAdapter provideCollBookAdapter(ArrayList<CollBookBean> list) {
    // A null adapter from CollBookModule is thrown as NullPointerException with this message.
    return Preconditions.checkNotNull(CollBookModule.provideCollBookAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CollBookAdapter get() {
    return provideInstance(listProvider);
  }
}
