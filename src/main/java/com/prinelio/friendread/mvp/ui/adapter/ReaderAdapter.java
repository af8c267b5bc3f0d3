/*
 * Feeds a paged reader with chapter text kept in bookArray, keyed by chapter number. It moves
 * between chapters through posToNum, which maps list position to chapter number once
 * notifyDataChange has copied the numbers from the chapter list. Neighbour lookups find a
 * chapter's position by value, then step one position either way, with -1 or false meaning there
 * is no neighbour. The cache is trimmed when checking for the next chapter's content.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.jess.arms.utils.LogUtils;
import com.talriren.reader.PageAdapter;
import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.bean.BookChapterContentBean;
import com.prinelio.friendread.utils.LoginCacheUtil;

import java.util.List;

public class ReaderAdapter extends PageAdapter {
    private List<BookChapterBean> mBookSectionItems;
    /**
     * Created only by the list constructor.
     */
    private SparseIntArray posToNum;

    /**
     * Defaults to 4 and is handed to the page engine through getIntervalAdPage.
     */
    private int intervalAdPage = 4;
    private boolean showAd = true;

    public ReaderAdapter() {
    }

    /**
     * 释放缓存 不能释放的章节为前后4个
     */
    private void releaseData(int pageId) {
        LogUtils.debugInfo("releaseData", "releaseData:" + getSectionCount());
        // Trims only when more than 10 chapters are cached and the lowest cached key is more than
        // 4 away from pageId; it then drops the lowest keys so that 10 remain. Example: 13 cached
        // starting at key 5 and pageId 12 give 7 > 4, so 3 entries are removed.
        if (getSectionCount() > 10 && Math.abs(bookArray.keyAt(0) - pageId) > 4) {
            bookArray.removeAtRange(0, getSectionCount() - 10);
        }
    }


    private SparseArray<BookChapterContentBean> bookArray = new SparseArray<>();

    public void addData(int number, BookChapterContentBean bookArrayBean) {
        bookArray.put(number, bookArrayBean);
    }

    public ReaderAdapter(List<BookChapterBean> mBookSectionItems) {
        this.mBookSectionItems = mBookSectionItems;
        posToNum = new SparseIntArray();
    }

    @Override
    protected String getPageSource(int sectionId) {
        // Null when that chapter's content has not been added yet.
        return bookArray.get(sectionId) != null ? bookArray.get(sectionId).getBook_content() : null;
    }

    @Override
    public boolean canAddPageAD() {
        // The server's ad switch, when off, overrides showAd.
        if (!LoginCacheUtil.isAdStatusOn()) {
            return false;
        }
        return showAd;
    }

    public int getCurrentSectionPos(int sectionId) {
        // indexOfValue scans linearly and returns -1 for a chapter number that is not mapped.
        return posToNum.indexOfValue(sectionId);
    }

    @Override
    public int getIntervalAdPage() {
        return intervalAdPage;
    }

    public void setIntervalAdPage(int intervalAdPage) {
        this.intervalAdPage = intervalAdPage;
    }

    @Override
    public int getNextPageId(int sectionId) {
        int sectionPos = getCurrentSectionPos(sectionId);
        // Example: posToNum {0:3, 1:5, 2:8} and sectionId 5 give position 1, which returns 8; for
        // 8 or an unknown id it returns -1.
        return sectionPos < posToNum.size() - 1 && sectionPos >= 0 ? posToNum.get(sectionPos + 1) : -1;
    }

    @Override
    public int getPrePageId(int sectionId) {
        int sectionPos = getCurrentSectionPos(sectionId);
        // Both the first position and an unknown chapter (-1) give -1.
        return sectionPos > 0 ? posToNum.get(sectionPos - 1) : -1;
    }

    @Override
    public int getSectionCount() {
        return bookArray.size();
    }

    @Override
    public String getSectionName(int sectionId) {
        BookChapterContentBean current = bookArray.get(sectionId);
        // Falls back to the chapter list's title, using sectionId as a 1-based index into that
        // list, and then to a loading placeholder.
        return current != null ? current.getTitle() : getmBookSectionItems().get(sectionId - 1) != null ? getmBookSectionItems().get(sectionId - 1).getTitle() : "加载中。。。";
    }

    public List<BookChapterBean> getmBookSectionItems() {
        return mBookSectionItems;
    }

    @Override
    public boolean hasNextSection(int sectionId) {
        int sectionPos = posToNum.indexOfValue(sectionId);
        return sectionPos >= 0 && sectionPos < posToNum.size() - 1;
    }

    @Override
    public boolean hasNextSectionContent(int sectionId) {
        if (!hasNextSection(sectionId)) {
            return false;
        }
        releaseData(sectionId);
        // valueAt by index works as position here because notifyDataChange fills keys 0 to n-1 in
        // order.
        return bookArray.get(posToNum.valueAt(posToNum.indexOfValue(sectionId) + 1)) != null;
    }

    @Override
    public boolean hasPreviousSection(int sectionId) {
        int sectionPos = posToNum.indexOfValue(sectionId);
        return sectionPos > 0;
    }

    @Override
    public boolean hasPreviousSectionContent(int sectionId) {
        if (!hasPreviousSection(sectionId)) {
            return false;
        }

        return bookArray.get(posToNum.valueAt(posToNum.indexOfValue(sectionId) - 1)) != null;
    }

    public boolean hasSection(int sectionId) {
        return bookArray.get(sectionId) != null;
    }

    public void notifyDataChange() {
        for (int i = 0; i < mBookSectionItems.size(); i++) {
            // put overwrites existing positions; entries past the current list size, left from an
            // earlier longer list, stay in place.
            posToNum.put(i, mBookSectionItems.get(i).getNumberInt());
        }
    }

    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
    }

    public SparseArray<BookChapterContentBean> getBookArray() {
        return bookArray;
    }
}
