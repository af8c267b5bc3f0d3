/*
 * Holds one suggested search word; toString returns it unchanged, so a missing word gives null.
 */
package com.prinelio.friendread.bean;

/**
 * A keyword suggested while the user types a search; its text is what toString gives, which the
 * search screen shows and searches for.
 */
public class BookSearchSmartTipBean {
    private String search_word;

    @Override
    public String toString() {
        return search_word;
    }
}
