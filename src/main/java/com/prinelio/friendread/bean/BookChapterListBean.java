/*
 * Pairs a domain string with a chapter list string, but only the list is parcelled.
 */
package com.prinelio.friendread.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BookChapterListBean implements Parcelable {
    String domain;
    String list;

    public String getDomain() {
        return domain;
    }

    public String getList() {
        return list;
    }

    public BookChapterListBean() {

    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Only list is written, so a bean rebuilt from a parcel has a null domain. Any new field must
     * be written here and read in the same order in the Parcel constructor.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.list);
    }

    protected BookChapterListBean(Parcel in) {
        this.list = in.readString();
    }

    public static final Parcelable.Creator<BookChapterListBean> CREATOR = new Parcelable.Creator<BookChapterListBean>() {
        @Override public BookChapterListBean createFromParcel(Parcel source) {return new BookChapterListBean(source);}

        @Override public BookChapterListBean[] newArray(int size) {return new BookChapterListBean[size];}
    };
}
