/*
 * Holds one trading record with a coin amount, a creation time, a type code, a book name and a
 * chapter, all set through plain accessors. It is Parcelable, so a record can be carried between
 * Android components. writeToParcel and the Parcel constructor must agree on the field order, and
 * CREATOR is how the framework reaches that constructor.
 */
package com.prinelio.friendread.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TradingRecordBean implements Parcelable {
    private int book_coin;
    /**
     * Kept as a String exactly as it was set; nothing here parses it or checks it as a date.
     */
    private String create_time;
    private int data_type;
    private String book_name;
    private String book_chapter;

    /**
     * The accessor pair is spelled Book_Chapter with a capital C, unlike the field and the other
     * accessors, so callers must use that spelling.
     */
    public String getBook_Chapter() {
        return book_chapter;
    }

    public int getBook_coin() {
        return book_coin;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getData_type() {
        return data_type;
    }

    public void setBook_Chapter(String book_chapter) {
        this.book_chapter = book_chapter;
    }

    public void setBook_coin(int book_coin) {
        this.book_coin = book_coin;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setData_type(int data_type) {
        this.data_type = data_type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order int, String, int, String, String must match the constructor below; a null String
        // is written and read back as null by Parcel.
        dest.writeInt(this.book_coin);
        dest.writeString(this.create_time);
        dest.writeInt(this.data_type);
        dest.writeString(this.book_name);
        dest.writeString(this.book_chapter);
    }

    public TradingRecordBean() {
    }

    /**
     * Mirrors writeToParcel step for step; adding a field means adding it in the same position in
     * both methods.
     */
    protected TradingRecordBean(Parcel in) {
        this.book_coin = in.readInt();
        this.create_time = in.readString();
        this.data_type = in.readInt();
        this.book_name = in.readString();
        this.book_chapter = in.readString();
    }

    /**
     * Android looks this field up by name to rebuild records; newArray lets a typed array be
     * unparcelled.
     */
    public static final Creator<TradingRecordBean> CREATOR = new Creator<TradingRecordBean>() {
        @Override
        public TradingRecordBean createFromParcel(Parcel source) {
            return new TradingRecordBean(source);
        }

        @Override
        public TradingRecordBean[] newArray(int size) {
            return new TradingRecordBean[size];
        }
    };
}
