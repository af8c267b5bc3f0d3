/*
 * Holds two strings. getRate and setRate read and write the info field, and reward has matching
 * accessors.
 */
package com.prinelio.friendread.bean;

/**
 * 新人豪礼bean
 */

public class NewBiePackageBean {
    private String info;
    private String reward;

    public String getRate() {
        return info;
    }

    public String getReward() {
        return reward;
    }

    public void setRate(String info) {
        this.info = info;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }
}
