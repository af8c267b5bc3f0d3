/*
 * Fills UserVipActivity with a VIP goods adapter and a list of VipGoodsBean, reading the adapter
 * provider before the list provider inside injectMembers. It has the same shape as
 * MyBookCoinActivity's injector: the same two types go into fields with the same names,
 * goodsAdapter and goodsList.
 */
package com.prinelio.friendread.mvp.ui.activity;

import com.prinelio.friendread.bean.VipGoodsBean;
import com.prinelio.friendread.mvp.ui.adapter.UserVipGoodsAdapter;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class UserVipActivityMembersInjector implements MembersInjector<UserVipActivity> {
  private final Provider<UserVipGoodsAdapter> goodsAdapterProvider;

  /**
   * The provided type is exactly ArrayList, so the binding must supply ArrayList<VipGoodsBean> and
   * not just any List.
   */
  private final Provider<ArrayList<VipGoodsBean>> goodsListProvider;

  public UserVipActivityMembersInjector(
      Provider<UserVipGoodsAdapter> goodsAdapterProvider,
      Provider<ArrayList<VipGoodsBean>> goodsListProvider) {
    this.goodsAdapterProvider = goodsAdapterProvider;
    this.goodsListProvider = goodsListProvider;
  }

  @Override
  public void injectMembers(UserVipActivity instance) {
    injectUserVipGoodsAdapter(instance, goodsAdapterProvider.get());
    injectVipGoodsList(instance, goodsListProvider.get());
  }

  public static void injectUserVipGoodsAdapter(UserVipActivity instance,
      UserVipGoodsAdapter userVipGoodsAdapter) {
    instance.goodsAdapter = userVipGoodsAdapter;
  }

  public static void injectVipGoodsList(UserVipActivity instance,
      ArrayList<VipGoodsBean> vipGoodsList) {
    instance.goodsList = vipGoodsList;
  }
}
