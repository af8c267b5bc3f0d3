/*
 * Holds one book comment and parcels it. A comment has ids, the author's nick, image and rank, a
 * score, a reply target, the text, a time, and counts of replies and fabulous marks. Several
 * accessors use names that differ from their fields, and isVip is derived from user_rank.
 */
package com.prinelio.friendread.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BookCommentBean implements Parcelable {

        private String id;
        private String user_id;
        private String user_nick;
        private String user_img;
    private String book_id;
    private String comment_score;
    private String reply_to_id;
    private String comment_content;
    private String create_time;
private int is_fabulous;
    private int replyCount;
    private int fabulousCount;
    private int user_rank;

    public String getBook_id() {
        return book_id;
    }
    /**
     * Named for a book score, but returns the comment's own comment_score field.
     */
    public String getBook_score() {
        return comment_score;
    }
    public String getComment_content() {
        return comment_content;
    }

    /**
     * Returns create_time. setCreateTime writes the same field.
     */
    public String getCreateTime() {
        return create_time;
    }
    public int getFabulousCount() {
        return fabulousCount;
    }

    public String getId() {
        return id;
    }

    public int getIs_fabulous() {
        return is_fabulous;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public String getReply_to_id() {
        return reply_to_id;
    }
    /**
     * Returns user_nick, which is set through setUser_name.
     */
    public String getUserNick() {
        return user_nick;
    }
    public String getUser_id() {
        return user_id;
    }

    /**
     * Returns user_img, which is set through setUser_image.
     */
    public String getUser_image() {
        return user_img;
    }
    public int getUser_rank() {
        return user_rank;
    }
    /**
     * True only for ranks above 1, so rank 2 is VIP while ranks 1, 0 and below are not.
     */
    public boolean isVip() {
        return user_rank > 1;
    }
    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setBook_score(String comment_score) {
        this.comment_score = comment_score;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public void setCreateTime(String create_time) {
        this.create_time = create_time;
    }

    public void setFabulousCount(int fabulousCount) {
        this.fabulousCount = fabulousCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_fabulous(int is_fabulous) {
        this.is_fabulous = is_fabulous;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public void setReply_to_id(String reply_to_id) {
        this.reply_to_id = reply_to_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_image(String user_img) {
        this.user_img = user_img;
    }

    /**
     * Writes user_nick, the value that getUserNick returns.
     */
    public void setUser_name(String user_nick) {
        this.user_nick = user_nick;
    }
    public void setUser_rank(int user_rank) {
        this.user_rank = user_rank;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go first in field order. The ints follow as replyCount, fabulousCount,
        // is_fabulous, user_rank, which differs from their declaration order. The Parcel
        // constructor follows this write order, so both must change together.
        dest.writeString(this.id);
        dest.writeString(this.user_id);
        dest.writeString(this.user_nick);
        dest.writeString(this.user_img);
        dest.writeString(this.book_id);
        dest.writeString(this.comment_score);
        dest.writeString(this.reply_to_id);
        dest.writeString(this.comment_content);
        dest.writeString(this.create_time);
        dest.writeInt(this.replyCount);
        dest.writeInt(this.fabulousCount);
        dest.writeInt(this.is_fabulous);
        dest.writeInt(this.user_rank);
    }

    /**
     * All strings are null and all ints 0 until they are set, so isVip starts out false.
     */
    public BookCommentBean() {
    }

    /**
     * Reads in the exact order writeToParcel wrote. Swapping two int reads here would silently
     * exchange values such as replyCount and fabulousCount.
     */
    protected BookCommentBean(Parcel in) {
        this.id = in.readString();
        this.user_id = in.readString();
        this.user_nick = in.readString();
        this.user_img = in.readString();
        this.book_id = in.readString();
        this.comment_score = in.readString();
        this.reply_to_id = in.readString();
        this.comment_content = in.readString();
        this.create_time = in.readString();
        this.replyCount = in.readInt();
        this.fabulousCount = in.readInt();
        this.is_fabulous = in.readInt();
        this.user_rank = in.readInt();
    }

    /**
     * Android rebuilds comments through createFromParcel and sizes typed arrays with newArray.
     */
    public static final Parcelable.Creator<BookCommentBean> CREATOR = new Parcelable.Creator<BookCommentBean>() {
        @Override
        public BookCommentBean createFromParcel(Parcel source) {
            return new BookCommentBean(source);
        }

        @Override
        public BookCommentBean[] newArray(int size) {
            return new BookCommentBean[size];
        }
    };
}
