/*
 * Carries one withdrawal order's fields and flattens them to a Parcel and back, so the record can
 * travel in an Intent or Bundle. The write sequence and the read sequence must list the fields in
 * the same order and with the same types.
 */
package com.prinelio.friendread.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One withdrawal order of the wallet, as the order list returns it; passed to the details screen
 * as a Parcelable. update_time and expect_time are unix seconds, create_time is display text.
 */
public class WithdrawRecordBean implements Parcelable {
    private String create_time;
    private int order_status;
    private String order_status_name;
    private int order_type;
    private String order_money;
    private String order_account;
    private String update_time;
    private String expect_time;

    public String getCreate_time() {
        return create_time;
    }

    public int getOrder_status() {
        return order_status;
    }

    public String getOrder_status_name() {
        return order_status_name;
    }

    public int getOrder_type() {
        return order_type;
    }

    public String getOrder_money() {
        return order_money;
    }

    public String getOrder_account() {
        return order_account;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getExpect_time() {
        return expect_time;
    }

    @Override
    public int describeContents() {
        // Zero, because the bean holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores no field names, so the protected constructor reads the values back
        // purely by position. A field added here must be added at the same position there, with
        // the matching read method; otherwise every later field would be read into the wrong
        // member.
        dest.writeString(create_time);
        dest.writeInt(order_status);
        dest.writeString(order_status_name);
        dest.writeInt(order_type);
        dest.writeString(order_money);
        dest.writeString(order_account);
        dest.writeString(update_time);
        dest.writeString(expect_time);
    }

    public WithdrawRecordBean() {
    }

    /** Reads the fields in the order writeToParcel wrote them. */
    protected WithdrawRecordBean(Parcel in) {
        create_time = in.readString();
        order_status = in.readInt();
        order_status_name = in.readString();
        order_type = in.readInt();
        order_money = in.readString();
        order_account = in.readString();
        update_time = in.readString();
        expect_time = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild the bean on the receiving side;
     * newArray supplies typed arrays of it.
     */
    public static final Creator<WithdrawRecordBean> CREATOR = new Creator<WithdrawRecordBean>() {
        @Override
        public WithdrawRecordBean createFromParcel(Parcel source) {
            return new WithdrawRecordBean(source);
        }

        @Override
        public WithdrawRecordBean[] newArray(int size) {
            return new WithdrawRecordBean[size];
        }
    };
}
