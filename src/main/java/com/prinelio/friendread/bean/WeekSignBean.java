/*
 * Holds one day of a weekly sign-in list: a day label, an award count and a status code, with Gson
 * reading the first two from the JSON keys key and value. getStatus reports an unset status as
 * inactive. The bean is Parcelable, with writeToParcel and the Parcel constructor sharing one
 * field order.
 */
package com.prinelio.friendread.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WeekSignBean implements Parcelable {

    @SerializedName("key")
    private String dayName;

    @SerializedName("value")
    private int awardNumber;

    /**
     * Zero when absent from the JSON or never set; getStatus reports that zero as
     * SIGN_DAY_STATUS_INACTIVE.
     */
    private int status;

    /**
     * 已签到
     */
    public static final int SIGN_DAY_STATUS_SIGNED = 1;

    /**
     * 当前可以签到
     */
    public static final int SIGN_DAY_STATUS_ACTIVE = 2;

    /**
     * 不能签到
     */
    public static final int SIGN_DAY_STATUS_INACTIVE = 3;

    public String getDayName() {
        return dayName;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public int getAwardNumber() {
        return awardNumber;
    }

    public void setAwardNumber(int awardNumber) {
        this.awardNumber = awardNumber;
    }

    /**
     * Maps only 0 to SIGN_DAY_STATUS_INACTIVE (3); every other value, including ones outside 1 to
     * 3, is returned unchanged.
     */
    public int getStatus() {
        if(status==0){
            return SIGN_DAY_STATUS_INACTIVE;
        }
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw status, so an unset 0 stays 0 after unparcelling, and getStatus then maps
        // it to inactive again.
        dest.writeString(this.dayName);
        dest.writeInt(this.awardNumber);
        dest.writeInt(this.status);
    }

    public WeekSignBean() {
    }

    /**
     * Reads the fields back in writeToParcel's order; swapping the two int reads would mix up the
     * award and the status.
     */
    protected WeekSignBean(Parcel in) {
        this.dayName = in.readString();
        this.awardNumber = in.readInt();
        this.status = in.readInt();
    }

    public static final Creator<WeekSignBean> CREATOR = new Creator<WeekSignBean>() {
        @Override
        public WeekSignBean createFromParcel(Parcel source) {
            return new WeekSignBean(source);
        }

        @Override
        public WeekSignBean[] newArray(int size) {
            return new WeekSignBean[size];
        }
    };


}
