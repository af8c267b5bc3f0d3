/*
 * Supplies an ArrayList of VipGoodsBean from VipGoodsModule.provideVipGoodsList through Dagger's
 * Factory interface. It has no inputs or state, so create() always returns the one static
 * instance.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.bean.VipGoodsBean;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class VipGoodsListFactory implements Factory<ArrayList<VipGoodsBean>> {
  private static final VipGoodsListFactory INSTANCE = new VipGoodsListFactory();

  public static VipGoodsListFactory create() {
    return INSTANCE;
  }

  public static ArrayList<VipGoodsBean> provideInstance() {
    return provideVipGoodsList();
  }

  public static ArrayList<VipGoodsBean> provideVipGoodsList() {
    // A null list from the module is thrown as NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(VipGoodsModule.provideVipGoodsList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ArrayList<VipGoodsBean> get() {
    return provideInstance();
  }
}
