/*
 * Tracks the ad-free mode in one MMKV entry, free_no_ad_time, which holds a time value, the date
 * of the last use and how many uses that date had. Each method loads the entry, changes it and
 * writes it back whole, so the three fields always travel together.
 */
package com.prinelio.friendread.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

public class FreeNoAdTimeManager {
    public static long getNoAdEndTime() {
        FreeNoAdStatus status = load();
        return status.getTime();
    }

    /**
     * 一天可以观看3次无广告模式
     */
    public static boolean canShowFreeNoAd() {
        FreeNoAdStatus status = load();
        // A stored date from another day means the count is stale, so use is allowed.
        if (!TimeUtils.isToday(status.getDate())) {
            return true;
        }
        // On the same day, two uses so far still allow a third, and three or more refuse: counts
        // 0, 1 and 2 give true, 3 gives false.
        if (status.getCount() >= 3) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 记录观看无广告
     */
    public static void recordFreeNoAdUse() {
        FreeNoAdStatus status = load();
        // The time field is set to 600000, ten minutes in milliseconds, which replaces any value
        // set through setNoAdEndTime.
        status.setTime(10 * 60 * 1000);
        // The count only grows within a day; the first use on a new day restarts it at 1, and the
        // date is stamped with now afterwards.
        if (TimeUtils.isToday(status.getDate())) {
            status.setCount(status.getCount() + 1);
        } else {
            status.setCount(1);
        }
        status.setDate(System.currentTimeMillis());
        MMKV.defaultMMKV().encode("free_no_ad_time", status);
    }

    public static void setNoAdEndTime(long endTime) {
        FreeNoAdStatus status = load();
        status.setTime(endTime);
        MMKV.defaultMMKV().encode("free_no_ad_time", status);
    }

    /** The stored status; an empty one before anything was stored (MMKV gives null then). */
    private static FreeNoAdStatus load() {
        FreeNoAdStatus status = MMKV.defaultMMKV().decodeParcelable("free_no_ad_time", FreeNoAdStatus.class);
        return status == null ? new FreeNoAdStatus() : status;
    }

    static class FreeNoAdStatus implements Parcelable {
        long time;
        long date;
        int count;

        public long getTime() {
            return time;
        }

        public long getDate() {
            return date;
        }

        public int getCount() {
            return count;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order time, count, date must match the read order in the Parcel
            // constructor, or stored values come back in the wrong fields.
            dest.writeLong(this.time);
            dest.writeInt(this.count);
            dest.writeLong(this.date);
        }

        public FreeNoAdStatus() {
        }

        protected FreeNoAdStatus(Parcel in) {
            this.time = in.readLong();
            this.count = in.readInt();
            this.date = in.readLong();
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setDate(long date) {
            this.date = date;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public static final Parcelable.Creator<FreeNoAdStatus> CREATOR = new Parcelable.Creator<FreeNoAdStatus>() {
            @Override
            public FreeNoAdStatus createFromParcel(Parcel source) {
                return new FreeNoAdStatus(source);
            }

            @Override
            public FreeNoAdStatus[] newArray(int size) {
                return new FreeNoAdStatus[size];
            }
        };
    }
}
