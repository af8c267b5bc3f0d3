/*
 * Holds one VIP goods entry as five strings: an id, a name, a description, a price and an average,
 * with plain accessors. It is Parcelable, so an entry can be passed between Android components.
 * writeToParcel and the Parcel constructor must keep the five strings in the same order, and
 * CREATOR links that constructor to the framework.
 */
package com.prinelio.friendread.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VipGoodsBean implements Parcelable {
    private String id;
    private String goods_name;
    private String goods_describe;
    /**
     * Price and average are kept as Strings, so this class does no arithmetic or formatting on
     * them; callers that compute with them must parse them first.
     */
    private String goods_price;
    private String goods_average;

    public String getGoods_average() {
        return goods_average;
    }

    public String getGoods_describe() {
        return goods_describe;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getId() {
        return id;
    }

    public void setGoods_average(String goods_average) {
        this.goods_average = goods_average;
    }

    public void setGoods_describe(String goods_describe) {
        this.goods_describe = goods_describe;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All five fields are Strings, so a change in order would not fail; it would quietly swap
        // values such as name and description, which is why this order must match the reads below.
        dest.writeString(this.id);
        dest.writeString(this.goods_name);
        dest.writeString(this.goods_describe);
        dest.writeString(this.goods_price);
        dest.writeString(this.goods_average);
    }

    public VipGoodsBean() {
    }

    /**
     * Mirrors writeToParcel field by field; null Strings survive the round trip as null.
     */
    protected VipGoodsBean(Parcel in) {
        this.id = in.readString();
        this.goods_name = in.readString();
        this.goods_describe = in.readString();
        this.goods_price = in.readString();
        this.goods_average = in.readString();
    }

    /**
     * Same framework hook as the Creator fields in the other beans, written with its full
     * Parcelable.Creator name; newArray allows typed arrays.
     */
    public static final Parcelable.Creator<VipGoodsBean> CREATOR = new Parcelable.Creator<VipGoodsBean>() {
        @Override
        public VipGoodsBean createFromParcel(Parcel source) {
            return new VipGoodsBean(source);
        }

        @Override
        public VipGoodsBean[] newArray(int size) {
            return new VipGoodsBean[size];
        }
    };
}
