/*
 * Groups one list of ad banners with five separately named lists of books. Each list is stored as
 * given and returned through a plain getter and setter pair, with no copying or null checks.
 */
package com.prinelio.friendread.bean.response;

import com.prinelio.friendread.bean.AdBean;
import com.prinelio.friendread.bean.BookInfoBean;

import java.util.List;

public class BoyGirlsBookResponse {

    /**
     * These fields are package-private, so other classes in this package can reach them without
     * the accessors.
     */
    List<AdBean> banner_list;
    /**
     * The five book lists share the BookInfoBean type and differ only by name.
     */
    List<BookInfoBean> everybody_book;
    List<BookInfoBean> boutique_book;
    List<BookInfoBean> edit_book;
    List<BookInfoBean> over_hot_book;
    List<BookInfoBean> mogul_book;


    public List<AdBean> getBanner_list() {
        return banner_list;
    }

    public List<BookInfoBean> getBoutique_book() {
        return boutique_book;
    }

    public List<BookInfoBean> getEdit_book() {
        return edit_book;
    }

    public List<BookInfoBean> getEverybody_book() {
        return everybody_book;
    }

    public List<BookInfoBean> getMogul_book() {
        return mogul_book;
    }

    public List<BookInfoBean> getOver_hot_book() {
        return over_hot_book;
    }

    public void setBanner_list(List<AdBean> banner_list) {
        this.banner_list = banner_list;
    }

    public void setBoutique_book(List<BookInfoBean> boutique_book) {
        this.boutique_book = boutique_book;
    }

    public void setEdit_book(List<BookInfoBean> edit_book) {
        this.edit_book = edit_book;
    }

    public void setEverybody_book(List<BookInfoBean> everybody_book) {
        this.everybody_book = everybody_book;
    }

    public void setMogul_book(List<BookInfoBean> mogul_book) {
        this.mogul_book = mogul_book;
    }

    public void setOver_hot_book(List<BookInfoBean> over_hot_book) {
        this.over_hot_book = over_hot_book;
    }

}
