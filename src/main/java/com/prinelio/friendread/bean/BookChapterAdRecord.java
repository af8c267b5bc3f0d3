/*
 * Records one ad display in the reader: a nullable Long id, the book id, the chapter number as a
 * string and the display time. The record can be carried as a Parcelable.
 */
package com.prinelio.friendread.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 阅读器内广告记录
 */
public class BookChapterAdRecord implements Parcelable {
    /**
     * A boxed Long so that it can be null. Unlike the other fields, it is package-private.
     */
    Long id;
    private String book_id;//书id
    private String number;//章节id
    private long time;//展示时间

    /**
     * Full constructor, in which id may be passed as null.
     */
    public BookChapterAdRecord(Long id, String book_id, String number, long time) {
        this.id = id;
        this.book_id = book_id;
        this.number = number;
        this.time = time;
    }

    public String getBook_id() {
        return book_id;
    }

    public Long getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public long getTime() {
        return time;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the type and accepts a null id, which writeLong could not. The
        // constructor reads it back with readValue and casts it to Long.
        dest.writeValue(this.id);
        dest.writeString(this.book_id);
        dest.writeString(this.number);
        // Field order is id, book_id, number, time, and the Parcel constructor must follow it.
        dest.writeLong(this.time);
    }

    public BookChapterAdRecord() {

    }

    protected BookChapterAdRecord(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.book_id = in.readString();
        this.number = in.readString();
        this.time = in.readLong();
    }

    public static final Creator<BookChapterAdRecord> CREATOR = new Creator<BookChapterAdRecord>() {
        @Override public BookChapterAdRecord createFromParcel(Parcel source) {return new BookChapterAdRecord(source);}

        @Override public BookChapterAdRecord[] newArray(int size) {return new BookChapterAdRecord[size];}
    };

}
