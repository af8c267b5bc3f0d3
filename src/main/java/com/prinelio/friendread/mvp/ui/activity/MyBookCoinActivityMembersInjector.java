/*
 * Supplies MyBookCoinActivity with a VIP goods adapter and a goods list. injectMembers reads the
 * adapter provider first and the list provider second, then stores each value in its own field.
 * The two come from separate providers, so whether the adapter already holds that same list
 * depends on how they are bound.
 */
package com.prinelio.friendread.mvp.ui.activity;

import com.prinelio.friendread.bean.VipGoodsBean;
import com.prinelio.friendread.mvp.ui.adapter.UserVipGoodsAdapter;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class MyBookCoinActivityMembersInjector implements MembersInjector<MyBookCoinActivity> {
  private final Provider<UserVipGoodsAdapter> goodsAdapterProvider;

  private final Provider<ArrayList<VipGoodsBean>> goodsListProvider;

  public MyBookCoinActivityMembersInjector(
      Provider<UserVipGoodsAdapter> goodsAdapterProvider,
      Provider<ArrayList<VipGoodsBean>> goodsListProvider) {
    this.goodsAdapterProvider = goodsAdapterProvider;
    this.goodsListProvider = goodsListProvider;
  }

  @Override
  public void injectMembers(MyBookCoinActivity instance) {
    injectUserVipGoodsAdapter(instance, goodsAdapterProvider.get());
    // If the adapter provider throws, this line never runs and goodsList stays unset.
    injectVipGoodsList(instance, goodsListProvider.get());
  }

  public static void injectUserVipGoodsAdapter(MyBookCoinActivity instance,
      UserVipGoodsAdapter userVipGoodsAdapter) {
    instance.goodsAdapter = userVipGoodsAdapter;
  }

  public static void injectVipGoodsList(MyBookCoinActivity instance,
      ArrayList<VipGoodsBean> vipGoodsList) {
    instance.goodsList = vipGoodsList;
  }
}
