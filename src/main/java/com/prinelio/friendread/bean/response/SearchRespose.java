/*
 * Holds two lists of search words, history and hot, both as plain strings.
 */
package com.prinelio.friendread.bean.response;

import java.util.List;

public class SearchRespose {

    /**
     * These lists hold String values, not the nested bean types declared below.
     */
    private List<String> historySearchInfo;
    private List<String> hotSearchInfo;

    /**
     * Each nested bean stores one search_word. Its accessors have a different name,
     * getHistory_search here and getHot_search below, but they read and write that same field.
     */
    public static class HistorySearchInfoBean {
        private String search_word;

        public String getHistory_search() {
            return search_word;
        }

        public void setHistory_search(String history_search) {
            this.search_word = history_search;
        }
    }

    public static class HotSearchInfoBean {
        private String search_word;

        public String getHot_search() {
            return search_word;
        }

        public void setHot_search(String hot_search) {
            this.search_word = hot_search;
        }
    }

    public List<String> getHistorySearchInfo() {
        return historySearchInfo;
    }

    public List<String> getHotSearchInfo() {
        return hotSearchInfo;
    }

    public void setHistorySearchInfo(List<String> historySearchInfo) {
        this.historySearchInfo = historySearchInfo;
    }

    public void setHotSearchInfo(List<String> hotSearchInfo) {
        this.hotSearchInfo = hotSearchInfo;
    }

}
