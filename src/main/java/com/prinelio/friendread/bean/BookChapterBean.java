/*
 * Models one book chapter: its number, title, owning book, start and end offsets, content, update
 * time, an unreadble flag and a canRead flag. Chapters sort by number through compareTo, which
 * compares the int-cast numbers. The eight-argument constructor fills every field except id and
 * canRead.
 */
package com.prinelio.friendread.bean;

/**
 * 章节
 */
public class BookChapterBean implements Comparable<BookChapterBean> {
        /**
         * Database row id for BookChapterBeanDao. The server sends none, so it stays null until
         * the chapter is stored.
         */
        private Long id;
        /**
         * The chapter number is kept as a long but compared as an int.
         */
        private long number;
        private boolean unreadble;
    private String title;
        private String content;
        private String book_id;
    private long start;
    private long end;
        private long update_time;
        /**
         * Marked volatile so that a value set on one thread is seen by readers on another without
         * locking.
         */
        private volatile boolean canRead;//是否可读

        public String getBook_id() {
            return book_id;
        }
        public Long getId() {
            return id;
        }
        public void setId(Long id) {
            this.id = id;
        }
        public String getContent() {
            return content;
        }

        public long getEnd() {
            return end;
        }

        public long getNumber() {
            return number;
        }
        /**
         * Narrows the long number to an int, and compareTo relies on this value.
         */
        public int getNumberInt() {
            return (int) number;
        }

        public long getStart() {
            return start;
        }
        public String getTitle() {
            return title;
        }

        public boolean getUnreadble() {
            return unreadble;
        }

        public long getUpdate_time() {
            return update_time;
        }

        public boolean isCanRead() {
            return canRead;
        }
        public void setBook_id(String book_id) {
            this.book_id = book_id;
        }
        /**
         * Returns this so the flag can be set inside a call chain, as in
         * list.add(chapter.setCanRead(true)).
         */
        public BookChapterBean setCanRead(boolean canRead) {
            this.canRead = canRead;
            return this;
        }
        public void setContent(String content) {
            this.content = content;
        }

        public void setEnd(long end) {
            this.end = end;
        }
        public void setNumber(long number) {
            this.number = number;
        }

        public void setStart(long start) {
            this.start = start;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUnreadble(boolean unreadble) {
            this.unreadble = unreadble;
        }

        public void setUpdate_time(long update_time) {
            this.update_time = update_time;
        }

        @Override
    public int compareTo(BookChapterBean another) {
        // Sorts ascending by number. Chapter 3 against chapter 5 gives 3 - 5 = -2, so 3 sorts
        // first, and equal numbers give 0.
        return this.getNumberInt()-another.getNumberInt();
    }
    public BookChapterBean() {

    }
    /**
     * After this constructor, id stays null and canRead stays false.
     */
    public BookChapterBean(long number, String title, boolean unreadble, String book_id, long start, long end, String content, long update_time) {
        this.number = number;
        this.title = title;
        this.unreadble = unreadble;
        this.book_id = book_id;
        this.start = start;
        this.end = end;
        this.content = content;
        this.update_time = update_time;
    }
}
