/*
 * Holds a sign-in status: a coin type, two attendance counts, two description strings, an
 * attendance flag and a list of WeekSignBean rewards, and implements Parcelable. signed() turns
 * the int flag into a boolean. The parcel methods write and read the seven fields in one fixed
 * order, with the list going through WeekSignBean's CREATOR.
 */
package com.prinelio.friendread.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SignStatusBean implements Parcelable {

    /**
     * coinType : S币
     * attendanceNum : 10
     * attendanceConfigNum : 6
     * attendanceDesc1 : 签到获取
     * attendanceDesc2 : 本周总共
     * attendance : 0
     */

    private String coinType;
    private int attendanceNum;
    private int attendanceConfigNum;
    private String attendanceDesc1;
    private String attendanceDesc2;
    private int attendance;
    private List<WeekSignBean> rewardInfo;

    public int getAttendance() {
        return attendance;
    }

    public int getAttendanceConfigNum() {
        return attendanceConfigNum;
    }

    public String getAttendanceDesc1() {
        return attendanceDesc1;
    }

    public String getAttendanceDesc2() {
        return attendanceDesc2;
    }

    public int getAttendanceNum() {
        return attendanceNum;
    }

    public String getCoinType() {
        return coinType;
    }

    public List<WeekSignBean> getRewardInfo() {
        return rewardInfo;
    }

    public void setAttendance(int attendance) {
        this.attendance = attendance;
    }

    public void setAttendanceConfigNum(int attendanceConfigNum) {
        this.attendanceConfigNum = attendanceConfigNum;
    }

    public void setAttendanceDesc1(String attendanceDesc1) {
        this.attendanceDesc1 = attendanceDesc1;
    }

    public void setAttendanceDesc2(String attendanceDesc2) {
        this.attendanceDesc2 = attendanceDesc2;
    }

    public void setAttendanceNum(int attendanceNum) {
        this.attendanceNum = attendanceNum;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    public void setRewardInfo(List<WeekSignBean> rewardInfo) {
        this.rewardInfo = rewardInfo;
    }

    /**
     * True only when attendance is exactly 1; 0, as in the sample above, or any other value such
     * as 2 gives false.
     */
    public boolean signed() {
        return attendance == 1;
    }

    public SignStatusBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings and ints follow a fixed sequence. writeTypedList stores the rewards without class
     * names, so the reader must already know the element type, which it supplies through
     * WeekSignBean.CREATOR.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.coinType);
        dest.writeInt(this.attendanceNum);
        dest.writeInt(this.attendanceConfigNum);
        dest.writeString(this.attendanceDesc1);
        dest.writeString(this.attendanceDesc2);
        dest.writeInt(this.attendance);
        dest.writeTypedList(this.rewardInfo);
    }

    /**
     * Must read in exactly writeToParcel's order. Because the typed list carries no class names,
     * reading it with any other CREATOR would misparse it.
     */
    protected SignStatusBean(Parcel in) {
        this.coinType = in.readString();
        this.attendanceNum = in.readInt();
        this.attendanceConfigNum = in.readInt();
        this.attendanceDesc1 = in.readString();
        this.attendanceDesc2 = in.readString();
        this.attendance = in.readInt();
        this.rewardInfo = in.createTypedArrayList(WeekSignBean.CREATOR);
    }

    /**
     * Android uses it to rebuild SignStatusBean objects from a parcel; newArray returns an array
     * of nulls.
     */
    public static final Parcelable.Creator<SignStatusBean> CREATOR = new Parcelable.Creator<SignStatusBean>() {
        @Override
        public SignStatusBean createFromParcel(Parcel source) {
            return new SignStatusBean(source);
        }

        @Override
        public SignStatusBean[] newArray(int size) {
            return new SignStatusBean[size];
        }
    };
}
