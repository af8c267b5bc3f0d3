/*
 * Holds one purchasable item: an int id, a name, a description and a price kept as a string, plus
 * a helper that turns the price into a double.
 */
package com.prinelio.friendread.bean;

import android.text.TextUtils;

/**
 * 会员充值商品数据
 * {
 * "id":"1",
 * "goods_name":"VIP23.5元享受一年","goods_money":"23.5",
 * "goods_describe":"VIP23.5元享受一年"
 * }
 */

public class GoodsBean {
    private int id;

    private String goods_name;

    private String goods_money;

    private String goods_describe;

    public String getGoods_describe() {
        return goods_describe;
    }

    public String getGoods_money() {
        return goods_money;
    }

    /**
     * Returns 0 for a null or empty price. Otherwise Double.parseDouble parses it, so "23.5" gives
     * 23.5, and text that is not a number throws NumberFormatException.
     */
    public double getGoods_money_number() {
        if (TextUtils.isEmpty(goods_money)) return 0;
        return Double.parseDouble(goods_money);
    }

    public String getGoods_name() {
        return goods_name;
    }

    public int getId() {
        return id;
    }

    public void setGoods_describe(String goods_describe) {
        this.goods_describe = goods_describe;
    }

    public void setGoods_money(String goods_money) {
        this.goods_money = goods_money;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setId(int id) {
        this.id = id;
    }
}
