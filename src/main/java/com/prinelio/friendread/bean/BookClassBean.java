/*
 * Groups genres under a title, parcels both, and prints only the title through toString.
 */
package com.prinelio.friendread.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BookClassBean implements Parcelable {
    private String title;

    private List<GenreBean> category;

    public List<GenreBean> getCategory() {
        return category;
    }

    public String getTitle() {
        return title;
    }

    public void setCategory(List<GenreBean> category) {
        this.category = category;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Returns the title alone, which is null until it is set.
        return this.title;
    }

    public BookClassBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // writeList writes each element by its runtime type, and the Parcel constructor restores
        // the elements with GenreBean's class loader.
        dest.writeList(this.category);
    }

    protected BookClassBean(Parcel in) {
        this.title = in.readString();
        // readList appends into the list it is given rather than creating one, so a fresh
        // ArrayList is made first.
        this.category = new ArrayList<GenreBean>();
        in.readList(this.category, GenreBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<BookClassBean> CREATOR = new Parcelable.Creator<BookClassBean>() {
        @Override
        public BookClassBean createFromParcel(Parcel source) {return new BookClassBean(source);}

        @Override
        public BookClassBean[] newArray(int size) {return new BookClassBean[size];}
    };
}
