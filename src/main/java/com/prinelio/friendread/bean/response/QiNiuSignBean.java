/*
 * Holds two strings exposed only through getters; nothing in the class sets them, so they stay
 * null unless filled by reflection.
 */
package com.prinelio.friendread.bean.response;

/**
 * Upload grant from the server: the Qiniu upload token and the public URL prefix that the
 * uploaded file's key is appended to.
 */
public class QiNiuSignBean {
    private String token;
    private String url;

    public String getToken() {
        return token;
    }

    public String getUrl() {
        return url;
    }
}
