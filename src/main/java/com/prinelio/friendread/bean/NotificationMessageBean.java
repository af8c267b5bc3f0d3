/*
 * Holds the two fields of a push message body, read through getters; either one is null until it
 * is set.
 */
package com.prinelio.friendread.bean;

/**
 * The JSON body of a push message: the text to show (desc) and the app action URL that a tap on
 * the notification opens.
 */
public class NotificationMessageBean {
    private String desc;
    private String url;

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }
}
