/*
 * Carries a coin name with two integer counts and implements Parcelable so Android can pass it
 * between components. writeToParcel and the Parcel constructor must agree on field order.
 */
package com.prinelio.friendread.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class SignNumberResponse implements Parcelable {

    private String coinName;
    private int continuityNum;
    private int rewardNum;

    public String getCoinName() {
        return coinName;
    }

    public int getContinuityNum() {
        return continuityNum;
    }

    public int getRewardNum() {
        return rewardNum;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public void setContinuityNum(int continuityNum) {
        this.continuityNum = continuityNum;
    }

    public void setRewardNum(int rewardNum) {
        this.rewardNum = rewardNum;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is coinName, continuityNum, rewardNum. The Parcel constructor reads in this
        // exact order, because a Parcel holds no field names.
        dest.writeString(this.coinName);
        dest.writeInt(this.continuityNum);
        dest.writeInt(this.rewardNum);
    }

    public SignNumberResponse() {
    }

    protected SignNumberResponse(Parcel in) {
        this.coinName = in.readString();
        this.continuityNum = in.readInt();
        this.rewardNum = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances; newArray backs
     * typed array creation.
     */
    public static final Parcelable.Creator<SignNumberResponse> CREATOR = new Parcelable.Creator<SignNumberResponse>() {
        @Override
        public SignNumberResponse createFromParcel(Parcel source) {
            return new SignNumberResponse(source);
        }

        @Override
        public SignNumberResponse[] newArray(int size) {
            return new SignNumberResponse[size];
        }
    };

}
