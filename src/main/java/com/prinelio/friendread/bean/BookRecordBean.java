/*
 * Holds a reading-progress record as strings: the book, chapter number, page, chapter title, a
 * time and a type. Some fields have two pairs of accessors over the same storage, and getPage and
 * getPart_id replace empty values with "0".
 */
package com.prinelio.friendread.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class BookRecordBean {

    private String book_id;                //id
    private String book_name;              //书籍名称
    /**
     * Filled from the JSON key number, not part_id.
     */
    @SerializedName("number")
    private String part_id;                //最近阅读章节
    private String part_page;              //阅读页码
    private String part_title;             //章节标题
    private String update_time;            //添加时间
    private String data_type;              // 书的类型


    public BookRecordBean() {
    }

    /**
     * The arguments come in a different order from the fields: update_time is fourth and book_name
     * fifth, so positional callers must follow this signature.
     */
    public BookRecordBean(String book_id, String part_id, String part_page, String update_time, String book_name, String part_title, String data_type) {
        this.book_id = book_id;
        this.part_id = part_id;
        this.part_page = part_page;
        this.update_time = update_time;
        this.book_name = book_name;
        this.part_title = part_title;
        this.data_type = data_type;
    }


    /**
     * A null or empty value yields "0", so callers always get a chapter string they can parse.
     */
    public String getPart_id() {
        if (TextUtils.isEmpty(part_id)) {
            return "0";
        }
        return part_id;
    }

    public void setPart_id(String part_id) {
        this.part_id = part_id;
    }

    /**
     * Reads the same field as getPart_page but turns null or empty into "0", whereas getPart_page
     * returns it raw.
     */
    public String getPage() {
        if (TextUtils.isEmpty(part_page)) {
            return "0";
        }
        return part_page;
    }

    public void setPage(String page) {
        this.part_page = page;
    }

    public String getId() {
        return book_id;
    }

    public void setId(String id) {
        this.book_id = id;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    /**
     * Another name for update_time: setAdd_time and setUpdate_time write the same field.
     */
    public String getAdd_time() {
        return update_time;
    }

    public void setAdd_time(String add_time) {
        this.update_time = add_time;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getPart_title() {
        return part_title;
    }

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getPart_page() {
        return part_page;
    }

    public void setPart_page(String part_page) {
        this.part_page = part_page;
    }

    public void setPart_title(String part_title) {
        this.part_title = part_title;
    }

    public String getData_type() {
        return data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }
}
