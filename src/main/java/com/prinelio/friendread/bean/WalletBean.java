/*
 * Holds wallet values: a long ratio, a money string, a long coin count and a double withdraw
 * amount. getWithdrawFormat renders the withdraw amount for display, and unlike most beans beside
 * it, this class is not Parcelable.
 */
package com.prinelio.friendread.bean;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class WalletBean {
    private long ratio;
    private String money;
    private long user_coin;
    private double withdraw;

    public String getMoney() {
        return money;
    }

    public long getRatio() {
        return ratio;
    }

    public long getUser_coin() {
        return user_coin;
    }

    public double getWithdraw() {
        return withdraw;
    }

    /**
     * Always gives exactly two decimals with HALF_UP rounding in the default locale: 2.5 gives
     * "2.50", 1.125 gives "1.13" and 0 gives "0.00".
     */
    public String getWithdrawFormat() {
        DecimalFormat df = new DecimalFormat("0.00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(withdraw);
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setRatio(long ratio) {
        this.ratio = ratio;
    }

    public void setUser_coin(long user_coin) {
        this.user_coin = user_coin;
    }

    public void setWithdraw(double withdraw) {
        this.withdraw = withdraw;
    }
}
