/*
 * Describes an app release (version string, update notes, an is_install flag, download address and
 * update time) and passes it between components as a Parcelable. toString gives a readable dump of
 * all five fields.
 */
package com.prinelio.friendread.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * App版本
 */
public class AppVersionBean implements Parcelable {

        private String version; //最新版本型号
        private String version_describe; // 版本更新说明
        private int is_install;
        private String download_url;//下载地址
        private String update_time; //升级时间

        public String getDownload_url() {
            return download_url;
        }

        public int getIs_install() {
            return is_install;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getVersion() {
            return version;
        }

        public String getVersion_describe() {
            return version_describe;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public void setIs_install(int is_install) {
            this.is_install = is_install;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setVersion_describe(String version_describe) {
            this.version_describe = version_describe;
        }

        @Override
        public String toString() {
            // Null fields print as the text null. The string fields are wrapped in single quotes,
            // but is_install is not.
            return "AppVersionBean{" +
                    "version='" + version + '\'' +
                    ", version_describe='" + version_describe + '\'' +
                    ", is_install=" + is_install +
                    ", download_url='" + download_url + '\'' +
                    ", update_time='" + update_time + '\'' +
                    '}';
        }

    /**
     * Returns 0 because nothing here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is version, version_describe, is_install, download_url, update_time. The
        // Parcel constructor reads in the same order, and any mismatch would shift values into the
        // wrong fields.
        dest.writeString(this.version);
        dest.writeString(this.version_describe);
        dest.writeInt(this.is_install);
        dest.writeString(this.download_url);
        dest.writeString(this.update_time);
    }

    /**
     * The strings stay null and is_install stays 0 until they are set.
     */
    public AppVersionBean() {

    }

    protected AppVersionBean(Parcel in) {
        this.version = in.readString();
        this.version_describe = in.readString();
        this.is_install = in.readInt();
        this.download_url = in.readString();
        this.update_time = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild a bean through the protected constructor, and
     * newArray to size arrays for typed parcel reads.
     */
    public static final Parcelable.Creator<AppVersionBean> CREATOR = new Parcelable.Creator<AppVersionBean>() {
        @Override public AppVersionBean createFromParcel(Parcel source) {return new AppVersionBean(source);}

        @Override public AppVersionBean[] newArray(int size) {return new AppVersionBean[size];}
    };
}
