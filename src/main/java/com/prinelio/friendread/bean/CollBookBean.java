/*
 * Holds a book with its author, cover, latest chapter title and total parts, together with the
 * reader's current chapter and page. Gson fills it from the field names plus two renamed keys. It
 * is also Parcelable, writing and reading its fields in one fixed order. Identity is the pair of
 * book_id and type, so equals and hashCode ignore progress and display fields, and the same id
 * under two types counts as two books.
 */
package com.prinelio.friendread.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * 收藏书籍实体类
 */
public class CollBookBean implements Parcelable {
    /**
     * These strings are compared against type, which the JSON key data_type fills. BookInfoBean
     * stores that key as an int with matching 1 and 2 constants, so its value must be turned into
     * a string before comparing here.
     */
    public static final String TYPE_BOOK_NET = "1";// 网络小说
    public static final String TYPE_BOOK_MEDIA = "2";// 有声
    public static final String TYPE_BOOK_LOCAL = "0";

    private String book_id;                //书籍id
    private String book_author;                //作者
    private String book_name;              //书籍名
    private String book_images;                //封面
    private String book_status;                //更新状态
    private String update_time;            //更新时间
    private String part;                   //最新章节标题
    private String book_introduction;              //简介
    private String partCount;              //总章节数
    private String is_top;                 //是否推荐
    private String is_push;                 //绘本推送
    /**
     * Filled from the JSON key number and held as an int, so a missing key leaves 0. BookInfoBean
     * and BookRecordBean keep the same key as a String.
     */
    @SerializedName(value = "number")
    private int part_id;             //当前章节
    /**
     * Has no annotation, so it is read from a key named part_page. As an int, it defaults to 0
     * when the key is absent.
     */
    private int part_page;             //当前页码
    @SerializedName(value = "data_type")
    private String type;             //书类型 网络小说或有声或本地 对应常量如上
    private String book_share;
    /**
     * This is an int flag, unlike is_top and is_push, which are strings. It defaults to 0 when
     * unset.
     */
    private int is_renew;             //是否已更新
    private String pathLocal; //本地路径


    public CollBookBean() {
    }

    /**
     * The parameters follow field order except is_push, which comes last although it is declared
     * before part_id. writeToParcel also puts it in that last position.
     */
    public CollBookBean(String book_id, String book_author, String book_name, String book_images, String book_status,
                        String update_time, String part, String book_introduction, String partCount, String is_top,
                        int part_id, int part_page, String type, String book_share, int is_renew, String pathLocal, String is_push) {
        this.book_id = book_id;
        this.book_author = book_author;
        this.book_name = book_name;
        this.book_images = book_images;
        this.book_status = book_status;
        this.update_time = update_time;
        this.part = part;
        this.book_introduction = book_introduction;
        this.partCount = partCount;
        this.is_top = is_top;
        this.part_id = part_id;
        this.part_page = part_page;
        this.type = type;
        this.book_share = book_share;
        this.is_renew = is_renew;
        this.pathLocal = pathLocal;
        this.is_push = is_push;
    }

    public String getBook_author() {
        return book_author;
    }

    public void setBook_author(String book_author) {
        this.book_author = book_author;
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

    public String getBook_share() {
        return book_share;
    }

    public void setBook_share(String book_share) {
        this.book_share = book_share;
    }

    public String getBook_status() {
        return book_status;
    }

    public void setBook_status(String book_status) {
        this.book_status = book_status;
    }

    public int getIs_renew() {
        return is_renew;
    }

    public void setIs_renew(int is_renew) {
        this.is_renew = is_renew;
    }

    public String getIs_top() {
        return is_top;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }

    public String getPart() {
        return part;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public String getPartCount() {
        return partCount;
    }

    public void setPartCount(String partCount) {
        this.partCount = partCount;
    }

    public int getPart_id() {
        return part_id;
    }

    public void setPart_id(int part_id) {
        this.part_id = part_id;
    }

    public int getPart_page() {
        return part_page;
    }

    public void setPart_page(int part_page) {
        this.part_page = part_page;
    }

    public String getPathLocal() {
        return pathLocal;
    }

    public void setPathLocal(String pathLocal) {
        this.pathLocal = pathLocal;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getIs_push() {
        return is_push;
    }

    public void setIs_push(String is_push) {
        this.is_push = is_push;
    }


    @Override
    public boolean equals(Object obj) {
        // A same-instance shortcut, then a type check that also rejects null.
        if (this == obj) return true;
        if (!(obj instanceof CollBookBean)) return false;
        CollBookBean collBook = (CollBookBean) obj;
        // Objects.equals treats two null ids as equal, so two beans that both lack book_id and
        // share a type compare equal. Id "12" with type "1" and id "12" with type "2" do not.
        return Objects.equals(this.getBook_id(), collBook.getBook_id()) && Objects.equals(this.getType(), collBook.getType());
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so beans equal by id and type land in
        // the same HashSet or HashMap bucket whatever their progress.
        return Objects.hash(getBook_id(), getType());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor read for read. is_push goes last, out
        // of field order, and both methods agree on that.
        dest.writeString(this.book_id);
        dest.writeString(this.book_author);
        dest.writeString(this.book_name);
        dest.writeString(this.book_images);
        dest.writeString(this.book_status);
        dest.writeString(this.update_time);
        dest.writeString(this.part);
        dest.writeString(this.book_introduction);
        dest.writeString(this.partCount);
        dest.writeString(this.is_top);
        dest.writeInt(this.part_id);
        dest.writeInt(this.part_page);
        dest.writeString(this.type);
        dest.writeString(this.book_share);
        dest.writeInt(this.is_renew);
        dest.writeString(this.pathLocal);
        dest.writeString(this.is_push);
    }

    /**
     * Reads in writeToParcel's order. part_id, part_page and is_renew are the int reads and the
     * rest are strings; swapping kinds would misread every later value.
     */
    protected CollBookBean(Parcel in) {
        this.book_id = in.readString();
        this.book_author = in.readString();
        this.book_name = in.readString();
        this.book_images = in.readString();
        this.book_status = in.readString();
        this.update_time = in.readString();
        this.part = in.readString();
        this.book_introduction = in.readString();
        this.partCount = in.readString();
        this.is_top = in.readString();
        this.part_id = in.readInt();
        this.part_page = in.readInt();
        this.type = in.readString();
        this.book_share = in.readString();
        this.is_renew = in.readInt();
        this.pathLocal = in.readString();
        this.is_push = in.readString();
    }

    /**
     * Rebuilds beans from a Parcel through the protected constructor, as the Parcelable contract
     * requires.
     */
    public static final Creator<CollBookBean> CREATOR = new Creator<CollBookBean>() {
        @Override
        public CollBookBean createFromParcel(Parcel source) {
            return new CollBookBean(source);
        }

        @Override
        public CollBookBean[] newArray(int size) {
            return new CollBookBean[size];
        }
    };
}
