/*
 * Extends BaseNoticeMessageBean with the details of a notice's source: book images and name,
 * comment type, and source book, comment and user ids. It also holds a user's image, nickname and
 * int rank. Every value is a string except the rank, which decides the isVip override.
 */
package com.prinelio.friendread.bean;

public class LikeMessageBean extends BaseNoticeMessageBean {

    /**
     * book_name : 异产名号书
     * comment_type : 0
     * msg_source_book_id : 67
     * msg_source_comment_id : 20
     * msg_source_user_id : 342
     */

    private String book_images;
    private String book_name;
    private String comment_type;
    private String msg_source_book_id;
    private String msg_source_comment_id;
    private String msg_source_user_id;
    private String user_img;
    private String user_nick;
    private int user_rank;


    public String getBook_images() {
        return book_images;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getComment_type() {
        return comment_type;
    }

    public String getMsg_source_book_id() {
        return msg_source_book_id;
    }

    public String getMsg_source_comment_id() {
        return msg_source_comment_id;
    }

    public String getMsg_source_user_id() {
        return msg_source_user_id;
    }

    /**
     * The accessor name differs from the field: it returns user_img, and setUser_image writes that
     * same field.
     */
    public String getUser_image() {
        return user_img;
    }

    /**
     * Returns user_nick, which setUser_nickname writes.
     */
    public String getUser_nickname() {
        return user_nick;
    }

    /**
     * True only for a rank above 1: a rank of 2 gives true, while 1, 0 or a negative rank gives
     * false. An unset rank is 0, so the default is false.
     */
    @Override
    public boolean isVip() {
        return user_rank > 1;
    }

    public void setBook_images(String book_images) {
        this.book_images = book_images;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public void setComment_type(String comment_type) {
        this.comment_type = comment_type;
    }

    public void setMsg_source_book_id(String msg_source_book_id) {
        this.msg_source_book_id = msg_source_book_id;
    }

    public void setMsg_source_comment_id(String msg_source_comment_id) {
        this.msg_source_comment_id = msg_source_comment_id;
    }

    public void setMsg_source_user_id(String msg_source_user_id) {
        this.msg_source_user_id = msg_source_user_id;
    }

    public void setUser_image(String user_image) {
        this.user_img = user_image;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nick = user_nickname;
    }
}
