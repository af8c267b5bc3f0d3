/*
 * Carries two int values, book_coin and part_limit, through plain getters and setters; both stay 0
 * until set.
 */
package com.prinelio.friendread.bean;

public class ComicLimitBean {
    private int book_coin;
    private int part_limit;

    public int getBook_coin() {
        return book_coin;
    }

    public int getPart_limit() {
        return part_limit;
    }

    public void setBook_coin(int book_coin) {
        this.book_coin = book_coin;
    }

    public void setPart_limit(int part_limit) {
        this.part_limit = part_limit;
    }
}
