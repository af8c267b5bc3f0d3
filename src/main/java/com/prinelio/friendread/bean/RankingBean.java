/*
 * Holds a titled list of InfoBean entries, each a name and an int id, and makes both the outer
 * object and each entry Parcelable. The outer parcel code writes the title and then the list, and
 * the reading constructor rebuilds them in the same order.
 */
package com.prinelio.friendread.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RankingBean implements Parcelable {
    /**
     * info : [{"recommend_name":"男生热门","recommend_id":1},{"recommend_name":"女生热门","recommend_id":2},
     * {"recommend_name":"完结热门","recommend_id":3}]
     * title : 排行榜
     */

    private String title;
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public String getTitle() {
        return title;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public RankingBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // writeList stores each element through writeValue, so every entry must be a type Parcel
        // can write; InfoBean qualifies by being Parcelable.
        dest.writeList(this.info);
    }

    /**
     * Assigns a fresh ArrayList before readList fills it, so this constructor does not leave info
     * null. InfoBean's class loader lets the parcel find the entry class while rebuilding
     * elements.
     */
    protected RankingBean(Parcel in) {
        this.title = in.readString();
        this.info = new ArrayList<InfoBean>();
        in.readList(this.info, InfoBean.class.getClassLoader());
    }

    /**
     * Android uses it to rebuild RankingBean objects; newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<RankingBean> CREATOR = new Parcelable.Creator<RankingBean>() {
        @Override
        public RankingBean createFromParcel(Parcel source) {
            return new RankingBean(source);
        }

        @Override
        public RankingBean[] newArray(int size) {
            return new RankingBean[size];
        }
    };

    /**
     * Static nested Parcelable entry, whose writeToParcel and Parcel constructor must agree on
     * name-then-id order.
     */
    public static class InfoBean implements Parcelable {
        /**
         * recommend_name : 男生热门
         * recommend_id : 1
         */

        private String recommend_name;
        private int recommend_id;

        public int getRecommend_id() {
            return recommend_id;
        }

        public String getRecommend_name() {
            return recommend_name;
        }

        public void setRecommend_id(int recommend_id) {
            this.recommend_id = recommend_id;
        }

        public void setRecommend_name(String recommend_name) {
            this.recommend_name = recommend_name;
        }

        public InfoBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.recommend_name);
            dest.writeInt(this.recommend_id);
        }

        /**
         * Reads the name string, then the id int, mirroring writeToParcel above.
         */
        protected InfoBean(Parcel in) {
            this.recommend_name = in.readString();
            this.recommend_id = in.readInt();
        }

        public static final Parcelable.Creator<InfoBean> CREATOR = new Parcelable.Creator<InfoBean>() {
            @Override
            public InfoBean createFromParcel(Parcel source) {
                return new InfoBean(source);
            }

            @Override
            public InfoBean[] newArray(int size) {
                return new InfoBean[size];
            }
        };
    }
}
