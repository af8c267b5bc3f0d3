/*
 * Holds an int count and two long values with plain accessors, and flattens them into an Android
 * Parcel so the object can be passed in an Intent or Bundle. writeToParcel and the Parcel
 * constructor must handle the three fields in the same order, and CREATOR ties that constructor to
 * the framework.
 */
package com.prinelio.friendread.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TableScreenAdStatusBean implements Parcelable {

    final static int MAX_TIMES = 4;

    /**
     * Starts at zero on a new bean; setTimes takes any int, so any comparison against MAX_TIMES is
     * up to the caller.
     */
    int times;

    long lastTime;

    long userTime;

    public TableScreenAdStatusBean() {
    }

    public long getLastTime() {
        return lastTime;
    }

    public int getTimes() {
        return times;
    }

    public long getUserTime() {
        return userTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setUserTime(long userTime) {
        this.userTime = userTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order int, long, long must match the reads below; swapping the two long writes
        // would silently exchange lastTime and userTime.
        dest.writeInt(this.times);
        dest.writeLong(this.lastTime);
        dest.writeLong(this.userTime);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; CREATOR calls this to
     * rebuild an instance.
     */
    protected TableScreenAdStatusBean(Parcel in) {
        this.times = in.readInt();
        this.lastTime = in.readLong();
        this.userTime = in.readLong();
    }

    /**
     * Android finds this static field by name when unparcelling; newArray lets a typed array of
     * beans be read back.
     */
    public static final Creator<TableScreenAdStatusBean> CREATOR = new Creator<TableScreenAdStatusBean>() {
        @Override
        public TableScreenAdStatusBean createFromParcel(Parcel source) {
            return new TableScreenAdStatusBean(source);
        }

        @Override
        public TableScreenAdStatusBean[] newArray(int size) {
            return new TableScreenAdStatusBean[size];
        }
    };
}
