/*
 * Holds a list of goods together with the user's money and coin balances.
 */
package com.prinelio.friendread.bean.response;

import com.prinelio.friendread.bean.GoodsBean;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

public class GoodsResponse {

    private List<GoodsBean> list;
    private double user_money;
    private long user_coin;

    public List<GoodsBean> getList() {
        return list;
    }

    /**
     * Builds a new DecimalFormat on each call, with two decimals and half-up rounding: 3.456 gives
     * "3.46" and 5 gives "5.00". The decimal separator follows the default locale.
     */
    public String getUserFormatmoney() {
        DecimalFormat df = new DecimalFormat("0.00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(user_money);
    }

    public long getUser_coin() {
        return user_coin;
    }

    public double getUser_money() {
        return user_money;
    }

    public void setList(List<GoodsBean> list) {
        this.list = list;
    }

    public void setUser_coin(long user_coin) {
        this.user_coin = user_coin;
    }

    public void setUser_money(double user_money) {
        this.user_money = user_money;
    }

}
