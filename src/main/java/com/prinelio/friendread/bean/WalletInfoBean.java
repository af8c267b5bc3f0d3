/*
 * Holds wallet summary figures: three amount strings, a long coin count, a ratio string and a
 * budget string. getUserCoin builds a short display form of the coin count. The class is
 * Parcelable, with writeToParcel and the Parcel constructor sharing one field order and CREATOR
 * linking that constructor to Android.
 */
package com.prinelio.friendread.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.NumberFormat;

public class WalletInfoBean implements Parcelable {
    private String history_rmb;
    private String frozen_rmb;
    private String user_rmb;
    private long user_coin;
    /**
     * Here the ratio is a String, while WalletBean keeps its ratio as a long, so the two cannot be
     * copied across without a conversion.
     */
    private String ratio;
    private String budget;

    public String getBudget() {
        return budget;
    }

    public String getFrozen_rmb() {
        return frozen_rmb;
    }

    public String getHistory_rmb() {
        return history_rmb;
    }

    public String getRatio() {
        return ratio;
    }

    /**
     * Same rule as UserInfoBean.getBookConin: below 10000, negatives included, returns plain
     * digits; otherwise divides by 10000.0, keeps up to two fraction digits in the default locale
     * and adds 万, e.g. 25000 gives "2.5万" and 123456 gives "12.35万".
     */
    public String getUserCoin() {
        if (user_coin < 10000) {
            return "" + user_coin;
        }

        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(2);
        String formatResult = numberFormat.format(user_coin / 10000.0);

        return formatResult + "万";
    }

    public long getUser_coin() {
        return user_coin;
    }

    public String getUser_rmb() {
        return user_rmb;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    public void setFrozen_rmb(String frozen_rmb) {
        this.frozen_rmb = frozen_rmb;
    }

    public void setHistory_rmb(String history_rmb) {
        this.history_rmb = history_rmb;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public void setUser_coin(long user_coin) {
        this.user_coin = user_coin;
    }

    public void setUser_rmb(String user_rmb) {
        this.user_rmb = user_rmb;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Five Strings and one long in a fixed order; the constructor below must read them in this
        // same sequence.
        dest.writeString(this.history_rmb);
        dest.writeString(this.frozen_rmb);
        dest.writeString(this.user_rmb);
        dest.writeLong(this.user_coin);
        dest.writeString(this.ratio);
        dest.writeString(this.budget);
    }

    public WalletInfoBean() {
    }

    /**
     * Reads the fields back in writeToParcel's order; null Strings come back as null.
     */
    protected WalletInfoBean(Parcel in) {
        this.history_rmb = in.readString();
        this.frozen_rmb = in.readString();
        this.user_rmb = in.readString();
        this.user_coin = in.readLong();
        this.ratio = in.readString();
        this.budget = in.readString();
    }

    /**
     * Android finds this field by name to rebuild a WalletInfoBean; newArray supports typed
     * arrays.
     */
    public static final Creator<WalletInfoBean> CREATOR = new Creator<WalletInfoBean>() {
        @Override
        public WalletInfoBean createFromParcel(Parcel source) {
            return new WalletInfoBean(source);
        }

        @Override
        public WalletInfoBean[] newArray(int size) {
            return new WalletInfoBean[size];
        }
    };
}
