/*
 * Holds a reader ad configuration together with an ip string and moves both between components as
 * a Parcelable. The outer bean parcels its nested ReadAdConfig with writeParcelable and restores
 * it with that class's own loader. ReadAdConfig stores raw counts and switches, and only its
 * getters substitute defaults when a value is zero or too small. Parcelling copies the raw values,
 * so after a round trip the defaults are applied again on every read.
 */
package com.prinelio.friendread.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AdConfigBean implements Parcelable {

        private ReadAdConfig config_content;
    private String ip;

    public ReadAdConfig getConfig_content() {
        return config_content;
    }

    public String getIp() {
        return ip;
    }

    public void setConfig_content(ReadAdConfig config_content) {
        this.config_content = config_content;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public AdConfigBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.config_content, flags);
        dest.writeString(this.ip);
    }

    protected AdConfigBean(Parcel in) {
        // The class loader of ReadAdConfig is passed so the nested object can be located and
        // rebuilt through its own CREATOR.
        this.config_content = in.readParcelable(ReadAdConfig.class.getClassLoader());
        this.ip = in.readString();
    }

    public static final Parcelable.Creator<AdConfigBean> CREATOR = new Parcelable.Creator<AdConfigBean>() {
        @Override
        public AdConfigBean createFromParcel(Parcel source) {
            return new AdConfigBean(source);
        }

        @Override
        public AdConfigBean[] newArray(int size) {
            return new AdConfigBean[size];
        }

    };

    /**
     * Page counts, countdown settings, string switches and a title/url pair. The parcel code reads
     * and writes the raw fields, and only the getters apply fallbacks.
     */
    public static class ReadAdConfig implements Parcelable {
        private int page;
            private int page_foot;
        private int countdown_s;//秒

        private int countdown_h;// 小时
        private int countdown_p;//次数

        public static final Creator<ReadAdConfig> CREATOR = new Creator<ReadAdConfig>() {
            @Override
            public ReadAdConfig createFromParcel(Parcel in) {
                return new ReadAdConfig(in);
            }

            @Override
            public ReadAdConfig[] newArray(int size) {
                return new ReadAdConfig[size];
            }
        };

        private String ads_switch;//阅读器内广告开启状态
        private String invite_switch;//邀请码开启状态
        private String xiqu_url;
        private String xiqu_title;

        public String getAds_switch() {
            return ads_switch;
        }

        private int reader_full_screen_ad;

        public int getCountdown_h() {
            // An unset hour count of 0 falls back to DEF_H, so a raw 0 reads as 24. Negative
            // values are returned unchanged.
            return countdown_h==0?DEF_H:countdown_h;
        }

        public int getCountdown_p() {
            // A count of 0 reads as DEF_P, 5, and any nonzero value passes through.
            return countdown_p==0?DEF_P:countdown_p;
        }

        public int getCountdown_s() {
            // A value of 0 seconds reads as DEF_S, 15, and any nonzero value, including a negative
            // one, passes through.
            return countdown_s==0?DEF_S:countdown_s;
        }
        /**
         * These are compile-time constants, so the getters above can use them even though they are
         * declared later.
         */
        private static final int DEF_S = 15;
        private static final int DEF_H = 24;
        private static final int DEF_P = 5;
        public String getInvite_switch() {
            return invite_switch;
        }

        public int getPage() {
            // Any value up to 0 becomes 4. For example, -1 or 0 reads as 4, while 6 stays 6.
            return page<=0?4:page;
        }
        public int getPage_foot() {
            // The threshold here is 2 rather than 0, so 0, 1 and 2 all read as 60. The smallest
            // value kept is 3.
            return page_foot<=2?60:page_foot;
        }
        public int getReader_full_screen_ad() {
            return reader_full_screen_ad;
        }

        public String getXiqu_title() {
            return xiqu_title;
        }

        public String getXiqu_url() {
            return xiqu_url;
        }

        public void setAds_switch(String ads_switch) {
            this.ads_switch = ads_switch;
        }

        public void setCountdown_h(int countdown_h) {
            this.countdown_h = countdown_h;
        }

        public void setCountdown_p(int countdown_p) {
            this.countdown_p = countdown_p;
        }

        public void setCountdown_s(int countdown_s) {
            this.countdown_s = countdown_s;
        }

        public void setInvite_switch(String invite_switch) {
            this.invite_switch = invite_switch;
        }

        public void setPage(int page) {
            this.page = page;
        }
        public void setPage_foot(int page_foot) {
            this.page_foot = page_foot;
        }
        public void setReader_full_screen_ad(int reader_full_screen_ad) {
            this.reader_full_screen_ad = reader_full_screen_ad;
        }

        public void setXiqu_title(String xiqu_title) {
            this.xiqu_title = xiqu_title;
        }

        public void setXiqu_url(String xiqu_url) {
            this.xiqu_url = xiqu_url;
        }

        // 2 关闭了 阅读器全屏广告，其他值均显示
        public boolean showReader_full_screen_ad(){
            // An unset field is 0, so the ad shows unless the value is exactly 2.
            return reader_full_screen_ad != 2;
        }


        public ReadAdConfig() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parcel order is five ints, then four strings, then reader_full_screen_ad last, and
            // the Parcel constructor mirrors it. Raw fields are written rather than getter values.
            dest.writeInt(this.page);
            dest.writeInt(this.page_foot);
            dest.writeInt(this.countdown_s);
            dest.writeInt(this.countdown_h);
            dest.writeInt(this.countdown_p);
            dest.writeString(this.ads_switch);
            dest.writeString(this.invite_switch);
            dest.writeString(this.xiqu_url);
            dest.writeString(this.xiqu_title);
            dest.writeInt(this.reader_full_screen_ad);
        }

        protected ReadAdConfig(Parcel in) {
            this.page = in.readInt();
            this.page_foot = in.readInt();
            this.countdown_s = in.readInt();
            this.countdown_h = in.readInt();
            this.countdown_p = in.readInt();
            this.ads_switch = in.readString();
            this.invite_switch = in.readString();
            this.xiqu_url = in.readString();
            this.xiqu_title = in.readString();
            this.reader_full_screen_ad = in.readInt();
        }
    }
}
