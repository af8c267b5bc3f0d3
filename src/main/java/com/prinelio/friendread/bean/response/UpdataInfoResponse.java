/*
 * Holds a user's editable profile details as plain fields. Each getter and setter stores and
 * returns the value unchanged, with no validation.
 */
package com.prinelio.friendread.bean.response;

public class UpdataInfoResponse {

    /**
     * The String fields stay null until set.
     */
    private String user_img;
    private String user_nick;
    /**
     * Sex is the only int field and stays 0 until set.
     */
    private int user_sex;
    /**
     * Age is kept as a String, so nothing here checks or parses it as a number.
     */
    private String user_age;
    private String user_trait;
    private String user_career;
    private String user_education;
    private String user_introduction;

    public String getUser_age() {
        return user_age;
    }

    public String getUser_career() {
        return user_career;
    }

    public String getUser_education() {
        return user_education;
    }

    public String getUser_img() {
        return user_img;
    }

    public String getUser_introduction() {
        return user_introduction;
    }

    public String getUser_nick() {
        return user_nick;
    }

    public int getUser_sex() {
        return user_sex;
    }

    public String getUser_trait() {
        return user_trait;
    }

    public void setUser_age(String user_age) {
        this.user_age = user_age;
    }

    public void setUser_career(String user_career) {
        this.user_career = user_career;
    }

    public void setUser_education(String user_education) {
        this.user_education = user_education;
    }

    public void setUser_img(String user_img) {
        this.user_img = user_img;
    }

    public void setUser_introduction(String user_introduction) {
        this.user_introduction = user_introduction;
    }

    public void setUser_nick(String user_nick) {
        this.user_nick = user_nick;
    }

    /**
     * Accepts any int without a range check.
     */
    public void setUser_sex(int user_sex) {
        this.user_sex = user_sex;
    }

    public void setUser_trait(String user_trait) {
        this.user_trait = user_trait;
    }
}
