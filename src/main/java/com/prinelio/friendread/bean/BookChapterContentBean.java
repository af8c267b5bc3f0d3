/*
 * Holds the text of one chapter: its number, book id, title, content and a verify string, plus a
 * nullable database id. Gson fills part_id from the JSON field number. verify is either set
 * directly or derived with BookIdUtils.hash from a uid and a chapter number.
 */
package com.prinelio.friendread.bean;

import com.google.gson.annotations.SerializedName;
import com.prinelio.friendread.utils.BookIdUtils;

/**
 * 章节内容
 */
public class BookChapterContentBean {

        /**
         * String markers for free and VIP chapters. No field in this class stores them.
         */
        public static final String TYPE_FREE = "0";
    public static final String TYPE_VIP = "1";

        /**
         * Database row id for BookChapterContentBeanDao. The server sends none, so it stays null
         * until the content is stored.
         */
        private Long id;

        /**
         * Gson maps the JSON key number onto this field, so the getter and setter use the name
         * part_id while the JSON uses number.
         */
        @SerializedName("number")
        private long part_id;
        private String book_content;
        private String book_id;
        private String title;
        private String verify;

        public String getBook_content() {
            return book_content;
        }
        public String getBook_id() {
            return book_id;
        }
        public Long getId() {
            return id;
        }
        public void setId(Long id) {
            this.id = id;
        }
        public long getPart_id() {
            return part_id;
        }
        public String getTitle() {
            return title;
        }
        public String getVerify() {
            return verify;
        }

        public void setBook_content(String book_content) {
            this.book_content = book_content;
        }
        public void setBook_id(String book_id) {
            this.book_id = book_id;
        }
        public void setPart_id(long part_id) {
            this.part_id = part_id;
        }
        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Stores the string as given, with no hashing, unlike the two-argument overload below.
         */
        public void setVerify(String verify) {
            this.verify = verify;
        }
        /**
         * Builds verify from uid followed by the chapter number; e.g. uid "7" and number 12 hash
         * "712".
         */
        public void setVerify(String uid,long number) {
            this.verify = BookIdUtils.hash(uid+number);
        }
        public BookChapterContentBean() {

        }
        /**
         * id is not a parameter, so it stays null.
         */
        public BookChapterContentBean(long part_id, String book_id, String title, String book_content,String verify) {
            this.part_id = part_id;
            this.book_id = book_id;
            this.title = title;
            this.book_content = book_content;
            this.verify = verify;
        }
}
