/*
 * Holds one wallet finance entry: an int type code, three finance strings, a content string and an
 * update time, with plain accessors. It is Parcelable so an entry can be handed between Android
 * components. writeToParcel and the Parcel constructor must process the six fields in one shared
 * order, and CREATOR is how the framework reaches that constructor.
 */
package com.prinelio.friendread.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WalletFinanceBean implements Parcelable {
    /**
     * A plain int code; nothing in this class limits its range or maps it to a meaning.
     */
    private int finance_type;
    /**
     * The three finance values are Strings stored as given, so nothing here parses them or relates
     * them to each other numerically.
     */
    private String finance_before;
    private String finance;
    private String finance_after;
    private String finance_content;
    /**
     * Also kept as the raw String set on it, with no date parsing.
     */
    private String update_time;

    public String getFinance() {
        return finance;
    }

    public String getFinance_after() {
        return finance_after;
    }

    public String getFinance_before() {
        return finance_before;
    }

    public String getFinance_content() {
        return finance_content;
    }

    public int getFinance_type() {
        return finance_type;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setFinance(String finance) {
        this.finance = finance;
    }

    public void setFinance_after(String finance_after) {
        this.finance_after = finance_after;
    }

    public void setFinance_before(String finance_before) {
        this.finance_before = finance_before;
    }

    public void setFinance_content(String finance_content) {
        this.finance_content = finance_content;
    }

    public void setFinance_type(int finance_type) {
        this.finance_type = finance_type;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order int, then five Strings; the constructor must read them back in this exact order,
        // or the finance strings end up in each other's fields.
        dest.writeInt(this.finance_type);
        dest.writeString(this.finance_before);
        dest.writeString(this.finance);
        dest.writeString(this.finance_after);
        dest.writeString(this.finance_content);
        dest.writeString(this.update_time);
    }

    public WalletFinanceBean() {
    }

    /**
     * Mirrors writeToParcel; a null String is written and read back as null.
     */
    protected WalletFinanceBean(Parcel in) {
        this.finance_type = in.readInt();
        this.finance_before = in.readString();
        this.finance = in.readString();
        this.finance_after = in.readString();
        this.finance_content = in.readString();
        this.update_time = in.readString();
    }

    /**
     * Android looks this field up by name to unparcel entries; newArray supports typed arrays.
     */
    public static final Creator<WalletFinanceBean> CREATOR = new Creator<WalletFinanceBean>() {
        @Override
        public WalletFinanceBean createFromParcel(Parcel source) {
            return new WalletFinanceBean(source);
        }

        @Override
        public WalletFinanceBean[] newArray(int size) {
            return new WalletFinanceBean[size];
        }
    };
}
