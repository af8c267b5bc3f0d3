/*
 * Describes one page of a comic chapter: its width, height, page index, path and local path. Pages
 * compare by their numeric index, so a list of them can be sorted into page order.
 */
package com.prinelio.friendread.bean;

public class ComicPartContentBean implements Comparable<ComicPartContentBean> {
    private String height;//高
    private String index;//第几页
    private String localUrl;//本地路径
    private String path;//路径
    private String width;//宽

    public String getHeight() {
        return height;
    }

    public String getIndex() {
        return index;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getPath() {
        return path;
    }

    public String getWidth() {
        return width;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    /**
     * Returns this, so the local path can be set inside a chained expression.
     */
    public ComicPartContentBean setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
        return this;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    /**
     * Parses both index strings as base-10 ints and returns their difference, so "2" sorts before
     * "10" even though string order would put "10" first. A null or non-numeric index makes
     * Integer.valueOf throw NumberFormatException.
     */
    @Override
    public int compareTo(ComicPartContentBean comicPartContentBean) {
        return Integer.valueOf(getIndex()) - Integer.valueOf(comicPartContentBean.getIndex());
    }
}
