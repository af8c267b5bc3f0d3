/*
 * Holds a user nickname and a creation time, both as unparsed strings, with plain getters and
 * setters.
 */
package com.prinelio.friendread.bean;

public class FriendBean {
    private String user_nick;
    private String create_time;

    public String getCreate_time() {
        return create_time;
    }


    public String getUser_nick() {
        return user_nick;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }


    public void setUser_nick(String user_nick) {
        this.user_nick = user_nick;
    }
}
