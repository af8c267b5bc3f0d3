/*
 * Keeps the table-screen ad status in one MMKV entry, table_screen_ad_status, which each call
 * loads, changes and writes back whole. One part counts calls so the ad is allowed every second
 * time. The other part sums a per-day amount that starts over when the stored time is not today.
 */
package com.prinelio.friendread.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

public class TableScreenAdStatusManager {
    public static void recordTableScreenAdShown() {
        TableScreenAdStatusBean bean = load();
        long time = bean.getTime();
        long currentTime = System.currentTimeMillis();
        // The first record on a new day resets the flag, sets time to now and starts duration at
        // 1000. Later records that day add 1000 each, so three calls in one day leave 3000, and
        // time is set only by that first call.
        if (!TimeUtils.isToday(time)) {
            bean.setFlag(0);
            bean.setTime(currentTime);
            bean.setDuration(1000);
        } else {
            bean.setDuration(bean.getDuration() + 1000);
        }
        MMKV.defaultMMKV().encode("table_screen_ad_status", bean);
    }

    public static boolean shouldShowTableScreenAd() {
        TableScreenAdStatusBean bean = load();
        int count = bean.getCount();
        boolean shouldShowTableScreenAd = false;
        // The count alternates between 0 and 1. A call that sees 0 answers false and stores 1; the
        // next call sees 1, answers true and stores 0, so the ad shows on every second call.
        if (count == 1) {
            shouldShowTableScreenAd = true;
        }
        if (shouldShowTableScreenAd) {
            bean.setCount(0);
        } else {
            bean.setCount(count + 1);
        }
        // The new count is saved even when false is returned, so merely asking advances the cycle.
        MMKV.defaultMMKV().encode("table_screen_ad_status", bean);
        return shouldShowTableScreenAd;
    }

    /** The stored status; an empty one before anything was stored (MMKV gives null then). */
    private static TableScreenAdStatusBean load() {
        TableScreenAdStatusBean bean = MMKV.defaultMMKV().decodeParcelable("table_screen_ad_status", TableScreenAdStatusBean.class);
        return bean == null ? new TableScreenAdStatusBean() : bean;
    }

    public static class TableScreenAdStatusBean implements Parcelable {
        int flag;
        long time;
        long duration;
        int count;

        public long getTime() {
            return time;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public long getDuration() {
            return duration;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The field order flag, time, duration, count must match the Parcel constructor, since
            // the stored bytes carry no names.
            dest.writeInt(this.flag);
            dest.writeLong(this.time);
            dest.writeLong(this.duration);
            dest.writeInt(this.count);
        }

        public TableScreenAdStatusBean() {
        }

        protected TableScreenAdStatusBean(Parcel in) {
            this.flag = in.readInt();
            this.time = in.readLong();
            this.duration = in.readLong();
            this.count = in.readInt();
        }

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

        public void setTime(long time) {
            this.time = time;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }
    }
}
