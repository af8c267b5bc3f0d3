/*
 * Keeps one comic's per-user record: book id, number, collection, download and cache flags, an
 * openPush int, an automatic-buy flag, a user id and a detail string. Fields are set through the
 * ten-argument constructor, or through the no-argument one plus setters. automaticBuy is readable
 * through two equivalent getters.
 */
package com.prinelio.friendread.bean;

/**
 * 本地数据库漫画阅读记录和漫画收藏记录
 */

public class ComicRecordBean {
    /**
     * Boxed, so it is null until assigned; both setId overloads below write it.
     */
    private Long id;
    private String book_id;
    private String number;
    private boolean collection;//是否收藏
    private boolean download;//是否下载
    private boolean isCache;//是否缓存
    private int openPush;
    private boolean automaticBuy;//是否自动购买
    private String userId;//user_id
    private String detail;

    public Long getId() {
        return id;
    }

    /**
     * Takes a primitive and autoboxes it into the Long field. A call with an int or long argument
     * resolves here, because Java prefers widening over boxing, while a Long argument picks the
     * overload further down.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    /**
     * Returns the same field as isAutomaticBuy below, so either getter gives the same answer.
     */
    public boolean getAutomaticBuy() {
        return automaticBuy;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public boolean isAutomaticBuy() {
        return this.automaticBuy;
    }

    /**
     * Returns this, so the flag can be set in a chained call.
     */
    public ComicRecordBean setAutomaticBuy(boolean automaticBuy) {
        this.automaticBuy = automaticBuy;
        return this;
    }

    public boolean getCollection() {
        return this.collection;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public boolean getDownload() {
        return this.download;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }

    public String getNumber() {
        return this.number;
    }

    /**
     * Parameters follow field declaration order and are stored as given; openPush has no range
     * check.
     */
    public ComicRecordBean(Long id, String book_id, String number, boolean collection, boolean download, boolean isCache,
                           int openPush, boolean automaticBuy, String userId, String detail) {
        this.id = id;
        this.book_id = book_id;
        this.number = number;
        this.collection = collection;
        this.download = download;
        this.isCache = isCache;
        this.openPush = openPush;
        this.automaticBuy = automaticBuy;
        this.userId = userId;
        this.detail = detail;
    }

    public boolean getIsCache() {
        return this.isCache;
    }

    public void setIsCache(boolean isCache) {
        this.isCache = isCache;
    }

    public int getOpenPush() {
        return this.openPush;
    }

    public void setOpenPush(int openPush) {
        this.openPush = openPush;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public ComicRecordBean() {
    }
}
