/*
 * Pairs an int coin amount with a list of Integer values.
 */
package com.prinelio.friendread.bean;

import java.util.List;

public class BuyComicPartBean {
    private int book_coin;
    /**
     * Stays null until setList is called or the field is filled.
     */
    private List<Integer> list;

    public int getBook_coin() {
        return book_coin;
    }

    public void setBook_coin(int book_coin) {
        this.book_coin = book_coin;
    }

    public List<Integer> getList() {
        return list;
    }

    public void setList(List<Integer> list) {
        this.list = list;
    }
}
