/*
 * Holds one message-count entry with a title, an int message type and a count, each exposed
 * through plain getters and setters; both ints start at 0.
 */
package com.prinelio.friendread.bean;

/**
 * 消息统计
 */

public class MyMessage {

    /**
     * 标题
     */
    private String title;
    /**
     * 消息类型
     */
    private int msg_type;
    /**
     * 消息条数
     */
    private int count;

    public int getCount() {
        return count;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public String getTitle() {
        return title;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
