/*
 * Carries one task entry (key, name, value, a numeric status with its display name, a description
 * and a link) and lets it travel between Android components as a Parcelable. writeToParcel
 * flattens the seven fields in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package com.prinelio.friendread.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ActiveTaskBean implements Parcelable {
    private String key;
    private String name;
    private String value;
    private int status;
    private String status_name;
    private String describe;
    private String link_url;

    public String getDescribe() {
        return describe;
    }

    public String getKey() {
        return key;
    }

    public String getLink_url() {
        return link_url;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public String getValue() {
        return value;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public void setValue(String value) {
        this.value = value;
    }
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order (key, name, value, status, status_name, describe, link_url) is the parcel
        // layout, and the Parcel constructor must read in exactly this order. A new field has to
        // go at the same position in both.
        dest.writeString(this.key);
        dest.writeString(this.name);
        dest.writeString(this.value);
        dest.writeInt(this.status);
        dest.writeString(this.status_name);
        dest.writeString(this.describe);
        dest.writeString(this.link_url);
    }

    /**
     * Leaves every string null and status 0 until the setters fill them.
     */
    public ActiveTaskBean() {
    }

    protected ActiveTaskBean(Parcel in) {
        this.key = in.readString();
        this.name = in.readString();
        this.value = in.readString();
        this.status = in.readInt();
        this.status_name = in.readString();
        this.describe = in.readString();
        this.link_url = in.readString();
    }

    /**
     * Android uses createFromParcel to rebuild single instances and newArray to size typed arrays.
     */
    public static final Parcelable.Creator<ActiveTaskBean> CREATOR = new Parcelable.Creator<ActiveTaskBean>() {
        @Override
        public ActiveTaskBean createFromParcel(Parcel source) {
            return new ActiveTaskBean(source);
        }

        @Override
        public ActiveTaskBean[] newArray(int size) {
            return new ActiveTaskBean[size];
        }
    };
}
