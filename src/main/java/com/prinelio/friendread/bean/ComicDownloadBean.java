/*
 * Holds one downloaded comic record as plain mutable fields, filled either by the six-argument
 * constructor or by the no-argument constructor followed by setters; apart from id, every value is
 * kept as a String.
 */
package com.prinelio.friendread.bean;

public class ComicDownloadBean {
    /**
     * Boxed Long, so the record can exist without an id; the no-argument constructor leaves it
     * null.
     */
    private Long id;
    private String book_id;
    private String number;
    private String path;
    private String index;
    private String localFilePath;

    /**
     * Arguments map to fields in declaration order (id, book_id, number, path, index,
     * localFilePath), and each is stored as given with no checks.
     */
    public ComicDownloadBean(Long id, String book_id, String number, String path, String index, String localFilePath) {
        this.id = id;
        this.book_id = book_id;
        this.number = number;
        this.path = path;
        this.index = index;
        this.localFilePath = localFilePath;
    }

    public String getBook_id() {
        return book_id;
    }

    public Long getId() {
        return id;
    }

    public String getIndex() {
        return index;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public String getNumber() {
        return number;
    }

    public String getPath() {
        return path;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public ComicDownloadBean() {
    }
}
