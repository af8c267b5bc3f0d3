/*
 * Holds a nickname string and an image string with plain accessors; it is not Parcelable, so it
 * cannot go into a Parcel as is.
 */
package com.prinelio.friendread.bean;

public class WeChatInfoBean {
    private String wx_nick;
    private String wx_img;

    public String getWx_img() {
        return wx_img;
    }

    public String getWx_nick() {
        return wx_nick;
    }

    public void setWx_img(String wx_img) {
        this.wx_img = wx_img;
    }

    public void setWx_nick(String wx_nick) {
        this.wx_nick = wx_nick;
    }
}
