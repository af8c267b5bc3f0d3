/*
 * Holds one entry of a book or recommendation list, filled by Gson from JSON using the
 * @SerializedName keys, and passes the same data between Android components as a Parcelable.
 * Several string getters swap in display defaults when a field is null or empty, so those getters
 * never return null even though the raw fields can be null. writeToParcel and the Parcel
 * constructor move the fields in one fixed order. Other Parcelables use CREATOR to rebuild
 * instances, for example BookStackBean when it rebuilds its book list.
 */
package com.prinelio.friendread.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

/**
 * Row model for both book entries and ad/banner entries; type tells them apart
 * (TYPE_DATA_BOOK or TYPE_DATA_AD). It is parcelled field by field, so any new field must be added
 * to writeToParcel and the Parcel constructor at the same position.
 */
public class BookInfoBean implements Parcelable, MultiItemEntity {

    /**
     * 是否有版权例如:1
     */
    private int is_copyright;
    private int commentCount;
    private int partCount;
    /**
     * 是否冻结例如：1
     */
    private int is_frame;
    /**
     * Holds TYPE_DATA_BOOK or TYPE_DATA_AD to mark what kind of row this is. getItemType does not
     * read it, so code that needs the distinction must call getType.
     */
    private int type;
    /**
     * 绘本推送
     */
    private int is_push;
    /**
     * 数据类型 绘本 广告
     */
    public static final int TYPE_DATA_BOOK = 1;
    /**
     * The TYPE_DATA_* and TYPE_BOOK_* constants reuse the values 1 and 2, so TYPE_DATA_AD equals
     * TYPE_BOOK_MEDIA numerically. Compare type only with TYPE_DATA_* and data_type only with
     * TYPE_BOOK_*.
     */
    public static final int TYPE_DATA_AD = 2;
    public static final int TYPE_BOOK_NOVEL = 1;
    public static final int TYPE_BOOK_MEDIA = 2;

    public static final int TYPE_HAS_COPYRIGHT = 1;// 有版权
    /**
     * Unlike the int constants around it, this one is a String. getBookStatusName does not use it,
     * because there any book_status other than TYPE_STATUS_FINISH already gives the ongoing label.
     */
    public static final String TYPE_STATUS_SERIALIZE = "2";// 连载
    public static final int TYPE_STATUS_FINISH = 1;// 完结

    @SerializedName(value = "book_id")
    private String book_id;                //书籍ID
    @SerializedName(value = "book_name")
    private String book_name;              //书籍名称
    @SerializedName(value = "book_author")
    private String book_author;            //作者
    @SerializedName(value = "book_introduction")
    private String book_introduction;      //书籍简介
    /**
     * The JSON key is category_name although the field and its accessors are named book_category,
     * so renaming the field does not change what Gson reads.
     */
    @SerializedName(value = "category_name")
    private String book_category;           //所属类目
    @SerializedName(value = "book_count")
    private String book_count;              //章节总数
    @SerializedName(value = "book_star")
    private String book_star;              //评分
    @SerializedName(value = "book_status")
    private int book_status;              //状态 1:完结
    @SerializedName(value = "book_reads")
    private String book_reads;              //阅读量
    @SerializedName(value = "book_images")
    private String book_images;              //留白占位图
    @SerializedName(value = "update_time")
    private String update_time;              //更新时间
    @SerializedName(value = "book_collect")
    private int book_collect;
    @SerializedName(value = "last_part")
    private String last_part;              //最后一章
    /**
     * The JSON key number lands in part_id. BookRecordBean and CollBookBean map the same key to
     * their own part_id fields, and CollBookBean holds it as an int.
     */
    @SerializedName(value = "number")
    private String part_id;                //当前章id
    @SerializedName(value = "part_page")
    private String part_page;              //当前页码
    @SerializedName(value = "book_share")
    private String book_share;              //原文件

    // 广告数据
    @SerializedName(value = "ads_id")
    private String ads_id;              //广告id
    @SerializedName(value = "ads_image")
    private String ads_image;              //广告图片
    @SerializedName(value = "ads_url")
    private String ads_url;              //广告url
    private int ads_from;              //渠道

    // 广告 轮播图
    @SerializedName(value = "recommend_banner")
    private String recommend_banner;              //广告地址
    @SerializedName(value = "recommend_banner_url")
    private String recommend_banner_url;
    @SerializedName(value = "recommend_id")
    private String recommend_id;

    /**
     * Not annotated, so the JSON key must be "data_type"; intended values are TYPE_BOOK_NOVEL and
     * TYPE_BOOK_MEDIA.
     */
    private int data_type;


    public String getAds_id() {
        return ads_id;
    }

    public void setAds_id(String ads_id) {
        this.ads_id = ads_id;
    }

    public String getAds_image() {
        return ads_image;
    }

    public void setAds_image(String ads_image) {
        this.ads_image = ads_image;
    }

    public int getFrom() {
        return ads_from;
    }

    public void setFrom(int ads_from) {
        this.ads_from = ads_from;
    }

    public String getAds_url() {
        return ads_url;
    }

    public void setAds_url(String ads_url) {
        this.ads_url = ads_url;
    }

    /**
     * Maps the int status to a label: 1 (TYPE_STATUS_FINISH) gives 完结, and every other value gives
     * 连载. That includes the default 0 when the key is absent; for example, book_status 2 gives 连载.
     */
    public String getBookStatusName() {
        return getBook_status() == TYPE_STATUS_FINISH ? "完结" : "连载";
    }

    public BookInfoBean() {
    }

    public String getBook_author() {
        return book_author;
    }

    public void setBook_author(String book_author) {
        this.book_author = book_author;
    }

    public String getBook_category() {
        return book_category;
    }

    public void setBook_category(String book_category) {
        this.book_category = book_category;
    }

    public int getBook_collect() {
        return book_collect;
    }

    public void setBook_collect(int book_collect) {
        this.book_collect = book_collect;
    }

    /**
     * Returns 未知 when the count is null or empty, otherwise the raw server string. Callers never
     * get null, but they should not assume the result parses as a number.
     */
    public String getBook_count() {
        if (TextUtils.isEmpty(book_count)) {
            return "未知";
        }
        return book_count;
    }

    public void setBook_count(String book_count) {
        this.book_count = book_count;
    }

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getBook_images() {
        return book_images;
    }

    public void setBook_images(String book_images) {
        this.book_images = book_images;
    }

    public String getBook_introduction() {
        return book_introduction;
    }

    public void setBook_introduction(String book_introduction) {
        this.book_introduction = book_introduction;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    /**
     * A null or empty read count becomes 0人, a display string, so this getter is for showing the
     * value and not for arithmetic.
     */
    public String getBook_reads() {
        if (TextUtils.isEmpty(book_reads)) {
            return "0人";
        }
        return book_reads;
    }

    public void setBook_reads(String book_reads) {
        this.book_reads = book_reads;
    }

    public String getBook_share() {
        return book_share;
    }

    public void setBook_share(String book_share) {
        this.book_share = book_share;
    }

    /**
     * A missing or empty rating shows as 5.0 rather than blank. A stored empty string and a
     * never-set null both take this branch, because TextUtils.isEmpty covers both.
     */
    public String getBook_star() {
        if (TextUtils.isEmpty(book_star)) {
            return "5.0";
        }
        return book_star;
    }

    public void setBook_star(String book_star) {
        this.book_star = book_star;
    }

    public int getBook_status() {
        return book_status;
    }

    public void setBook_status(int book_status) {
        this.book_status = book_status;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getIs_copyright() {
        return is_copyright;
    }

    public void setIs_copyright(int is_copyright) {
        this.is_copyright = is_copyright;
    }

    public int getIs_frame() {
        return is_frame;
    }

    public void setIs_frame(int is_frame) {
        this.is_frame = is_frame;
    }

    public String getLast_part() {
        return last_part;
    }

    public void setLast_part(String last_part) {
        this.last_part = last_part;
    }

    public int getPartCount() {
        return partCount;
    }

    public void setPartCount(int partCount) {
        this.partCount = partCount;
    }

    public String getPart_id() {
        return part_id;
    }

    public void setPart_id(String part_id) {
        this.part_id = part_id;
    }

    public int getIs_push() {
        return is_push;
    }

    public void setIs_push(int is_push) {
        this.is_push = is_push;
    }

    public String getPart_page() {
        return part_page;
    }

    public void setPart_page(String part_page) {
        this.part_page = part_page;
    }

    /**
     * An empty or null update time comes back as the string 0, which callers that compare or parse
     * times will see instead of null.
     */
    public String getUpdate_time() {
        if (TextUtils.isEmpty(update_time)) {
            return "0";
        }
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRecommend_banner_url() {
        return recommend_banner_url;
    }

    public void setRecommend_banner_url(String recommend_banner_url) {
        this.recommend_banner_url = recommend_banner_url;
    }

    public String getRecommend_banner() {
        return recommend_banner;
    }

    public void setRecommend_banner(String recommend_banner) {
        this.recommend_banner = recommend_banner;
    }

    public int getData_type() {
        return data_type;
    }

    public void setData_type(int data_type) {
        this.data_type = data_type;
    }

    public String getRecommend_id() {
        return recommend_id;
    }

    public void setRecommend_id(String recommend_id) {
        this.recommend_id = recommend_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here has a read in the Parcel constructor at the same position and of the
        // same kind: writeString pairs with readString, writeInt with readInt. Parcel.writeString
        // accepts null, and readString gives it back as null.
        dest.writeString(this.book_id);
        dest.writeString(this.book_name);
        dest.writeString(this.book_author);
        dest.writeString(this.book_introduction);
        dest.writeString(this.book_category);
        dest.writeString(this.book_count);
        dest.writeString(this.book_star);
        dest.writeInt(this.book_status);
        dest.writeString(this.book_reads);
        dest.writeString(this.book_images);
        dest.writeString(this.update_time);
        dest.writeInt(this.book_collect);
        dest.writeInt(this.partCount);
        dest.writeString(this.last_part);
        dest.writeInt(this.is_frame);
        dest.writeString(this.part_id);
        dest.writeString(this.part_page);
        dest.writeString(this.book_share);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.is_copyright);
        dest.writeString(this.recommend_banner);
        dest.writeString(this.recommend_banner_url);
        dest.writeInt(this.type);
        dest.writeString(this.ads_id);
        dest.writeString(this.ads_image);
        dest.writeString(this.ads_url);
        dest.writeInt(this.ads_from);
        dest.writeString(this.recommend_id);
        dest.writeInt(this.data_type);
    }

    /**
     * Reads values back in the exact order writeToParcel wrote them. Inserting, dropping or
     * swapping a single read shifts every later field onto the wrong data.
     */
    protected BookInfoBean(Parcel in) {
        this.book_id = in.readString();
        this.book_name = in.readString();
        this.book_author = in.readString();
        this.book_introduction = in.readString();
        this.book_category = in.readString();
        this.book_count = in.readString();
        this.book_star = in.readString();
        this.book_status = in.readInt();
        this.book_reads = in.readString();
        this.book_images = in.readString();
        this.update_time = in.readString();
        this.book_collect = in.readInt();
        this.partCount = in.readInt();
        this.last_part = in.readString();
        this.is_frame = in.readInt();
        this.part_id = in.readString();
        this.part_page = in.readString();
        this.book_share = in.readString();
        this.commentCount = in.readInt();
        this.is_copyright = in.readInt();
        this.recommend_banner = in.readString();
        this.recommend_banner_url = in.readString();
        this.type = in.readInt();
        this.ads_id = in.readString();
        this.ads_image = in.readString();
        this.ads_url = in.readString();
        this.ads_from = in.readInt();
        this.recommend_id = in.readString();
        this.data_type = in.readInt();
    }

    /**
     * Required by the Parcelable contract. BookStackBean passes it to createTypedArrayList to
     * rebuild its list of these beans.
     */
    public static final Creator<BookInfoBean> CREATOR = new Creator<BookInfoBean>() {
        @Override
        public BookInfoBean createFromParcel(Parcel source) {
            return new BookInfoBean(source);
        }

        @Override
        public BookInfoBean[] newArray(int size) {
            return new BookInfoBean[size];
        }
    };

    /**
     * Returns 0 for every instance whatever type holds, so a multi-item adapter keyed on this
     * method puts books and ads under the same view type.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
