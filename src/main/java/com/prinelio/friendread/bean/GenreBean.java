/*
 * Holds one category's id, name, image and item count, and implements Parcelable so it can be
 * passed between Android components. writeToParcel and the Parcel constructor must handle the four
 * fields in the same order.
 */
package com.prinelio.friendread.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GenreBean implements Parcelable {
    /**
     * category_id : 1
     * category_name : 玄幻
     * count : 4
     */

    private String category_id;
    private String category_name;
    private String category_image;
    private int count;

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_image() {
        return category_image;
    }

    public String getCategory_name() {
        return category_name;
    }

    public int getCount() {
        return count;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCategory_image(String category_image) {
        this.category_image = category_image;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public GenreBean() {
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, name and image as strings, then count as an int; the reading constructor below
     * mirrors this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.category_id);
        dest.writeString(this.category_name);
        dest.writeString(this.category_image);
        dest.writeInt(this.count);
    }

    /**
     * Reading must follow writeToParcel's order; swapping two readString calls would silently swap
     * the name and image values.
     */
    protected GenreBean(Parcel in) {
        this.category_id = in.readString();
        this.category_name = in.readString();
        this.category_image = in.readString();
        this.count = in.readInt();
    }

    /**
     * Used by Android to rebuild GenreBean objects; newArray returns an array of nulls of the
     * requested size.
     */
    public static final Creator<GenreBean> CREATOR = new Creator<GenreBean>() {
        @Override
        public GenreBean createFromParcel(Parcel source) {
            return new GenreBean(source);
        }

        @Override
        public GenreBean[] newArray(int size) {
            return new GenreBean[size];
        }
    };
}
