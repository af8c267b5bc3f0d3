/*
 * Holds one comic chapter entry: an id, the comic id, an int number, the chapter and
 * everyChapterContent strings, and a canRead flag. It can be built in one step by the six-argument
 * constructor, or built empty and then filled by setters.
 */
package com.prinelio.friendread.bean;

public class ComicLocalDataBean {

    /**
     * Boxed Long, so it stays null after the no-argument constructor, while number and canRead,
     * being primitives, start at 0 and false.
     */
    private Long id;
    private String comicId;
    private int number;
    private String chapter;
    private String everyChapterContent;
    private boolean canRead;

    /**
     * Parameters follow field declaration order and are stored as given, with no checks on number
     * or the strings.
     */
    public ComicLocalDataBean(Long id, String comicId, int number, String chapter, String everyChapterContent, boolean canRead) {
        this.id = id;
        this.comicId = comicId;
        this.number = number;
        this.chapter = chapter;
        this.everyChapterContent = everyChapterContent;
        this.canRead = canRead;
    }

    public boolean getCanRead() {
        return canRead;
    }

    public String getChapter() {
        return chapter;
    }

    public String getComicId() {
        return comicId;
    }

    public String getEveryChapterContent() {
        return everyChapterContent;
    }

    public Long getId() {
        return id;
    }

    public int getNumber() {
        return number;
    }

    public void setCanRead(boolean canRead) {
        this.canRead = canRead;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public void setComicId(String comicId) {
        this.comicId = comicId;
    }

    public void setEveryChapterContent(String everyChapterContent) {
        this.everyChapterContent = everyChapterContent;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public ComicLocalDataBean() {
    }
}
