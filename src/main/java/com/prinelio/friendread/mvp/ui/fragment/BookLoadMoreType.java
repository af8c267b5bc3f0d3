/*
 * Two fixed constants, NONE and BOOK, each carrying the lowercase string that getValue returns;
 * value is set once and never changes.
 */
package com.prinelio.friendread.mvp.ui.fragment;

/**
 * Whether a book list tab pages further books in below its stacks, and of which kind: the value
 * is sent as tableType to the latest-books endpoint.
 */
public enum BookLoadMoreType {
    NONE("none"),
    BOOK("book");

    private final String value;

    BookLoadMoreType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
