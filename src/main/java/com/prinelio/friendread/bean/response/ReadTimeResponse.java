/*
 * Holds a read time as a long and an integer reward, each with a plain getter and setter.
 */
package com.prinelio.friendread.bean.response;

/**
 * 阅读时间和红包
 */
public class ReadTimeResponse {


    private long read_time;
    private int reward;

    public long getRead_time() {
        return read_time;
    }

    public int getReward() {
        return reward;
    }

    public void setRead_time(long read_time) {
        this.read_time = read_time;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

}
