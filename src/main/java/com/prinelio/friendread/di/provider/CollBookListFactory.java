/*
 * Supplies an ArrayList of CollBookBean from CollBookModule.provideCollBookList through Dagger's
 * Factory interface. It has no inputs or state, so create() always returns the one static
 * instance.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.bean.CollBookBean;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class CollBookListFactory implements Factory<ArrayList<CollBookBean>> {
  private static final CollBookListFactory INSTANCE = new CollBookListFactory();

  public static CollBookListFactory create() {
    return INSTANCE;
  }

  public static ArrayList<CollBookBean> provideInstance() {
    return provideCollBookList();
  }

  public static ArrayList<CollBookBean> provideCollBookList() {
    // A null list from the module is thrown as NullPointerException with this message rather than
    // returned.
    return Preconditions.checkNotNull(CollBookModule.provideCollBookList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ArrayList<CollBookBean> get() {
    return provideInstance();
  }
}
