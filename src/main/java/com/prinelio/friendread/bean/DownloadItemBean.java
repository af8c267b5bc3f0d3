/*
 * Holds the title of one downloaded chapter, read through getTitle.
 */
package com.prinelio.friendread.bean;

/**
 * One row of the chapter cache sheet: a downloaded chapter, shown by its title.
 */
public class DownloadItemBean {
    private String title;

    public String getTitle() {
        return title;
    }
}
