/*
 * Turns section text into pages and steps between them. PageView sets the format, asks for a page
 * by section and index, and asks for the neighbours of the page it shows. Each of these queries
 * goes through split, which reads the subclass's text and reuses the cached split while the same
 * String object comes back. Ad pages are never stored: getNextPage and getPreviousPage create them
 * from the interval, so switching ads on or off changes the sequence without a new split. Loading
 * pages mark sections whose text is null and carry the index wanted.
 */
package com.talriren.reader;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Page adapter of the reader engine. A subclass supplies the sections (chapters): their ids, names,
 * order, and text through {@link #getPageSource(int)}. This base splits a section's text into pages
 * of lines for the format set with {@link #setPageFormat(Paint, int, int)}, puts an ad page after
 * every {@link #getIntervalAdPage()} text pages while {@link #canAddPageAD()}, and turns pages
 * forward and back across section boundaries. {@link PageView} draws the pages.
 */
public abstract class PageAdapter {

    /** Paragraph indent: two full-width spaces. */
    private static final String INDENT = "\u3000\u3000";
    /** Split sections kept in memory; the least recently used one is dropped first. */
    private static final int CACHED_SECTIONS = 5;

    /**
     * The format of the last setPageFormat call. A null paint means no format, and split then
     * returns null for every section.
     */
    private Paint paint;
    private int lineWidth;
    private int linesPerPage;

    /**
     * This is an access-ordered LinkedHashMap: get and put move a section to the end.
     * removeEldestEntry drops the head once a put makes the size 6, so the five most recently used
     * splits stay.
     */
    private final Map<Integer, SplitSection> splitSections =
            new LinkedHashMap<Integer, SplitSection>(CACHED_SECTIONS + 1, 0.75f, true) {
                @Override
                protected boolean removeEldestEntry(Map.Entry<Integer, SplitSection> eldest) {
                    return size() > CACHED_SECTIONS;
                }
            };

    /**
     * The text of a section, or null while it is not loaded. Paragraphs are separated by line
     * breaks.
     */
    protected abstract String getPageSource(int sectionId);

    /** Whether ad pages are put between text pages now. */
    public abstract boolean canAddPageAD();

    /** How many text pages come before each ad page. */
    public abstract int getIntervalAdPage();

    /** The id of the section after this one, or -1 when there is none. */
    public abstract int getNextPageId(int sectionId);

    /** The id of the section before this one, or -1 when there is none. */
    public abstract int getPrePageId(int sectionId);

    public abstract int getSectionCount();

    public abstract String getSectionName(int sectionId);

    public abstract boolean hasNextSection(int sectionId);

    /** Whether the section after this one exists and its text is loaded. */
    public abstract boolean hasNextSectionContent(int sectionId);

    public abstract boolean hasPreviousSection(int sectionId);

    /** Whether the section before this one exists and its text is loaded. */
    public abstract boolean hasPreviousSectionContent(int sectionId);

    /**
     * Sets how text is split into pages and drops the pages split before.
     *
     * @param paint        measures the text; its text size at this call is the one used
     * @param lineWidth    width of a line in pixels
     * @param linesPerPage lines on a page
     */
    public void setPageFormat(@NonNull Paint paint, int lineWidth, int linesPerPage) {
        this.paint = new Paint(paint);
        // Zero or negative sizes become 1, so breakText always has some width and every page holds
        // at least one line.
        this.lineWidth = Math.max(1, lineWidth);
        this.linesPerPage = Math.max(1, linesPerPage);
        // Pages split with the old format no longer fit, so every section is split again on its
        // next request.
        splitSections.clear();
    }

    /** Whether {@link #setPageFormat(Paint, int, int)} was called. */
    public boolean hasPageFormat() {
        return paint != null;
    }

    /** Drops all split pages, e.g. after the text of a section was replaced. */
    public void clearPages() {
        splitSections.clear();
    }

    /**
     * The number of text pages of a section (ad pages not counted), or -1 while its text is not
     * loaded or no page format is set.
     */
    public int getTextPageCount(int sectionId) {
        SplitSection section = split(sectionId);
        return section == null ? -1 : section.pages.size();
    }

    /**
     * The text page of a section; an index past the end gives the last page. While the section's
     * text is not loaded this is a loading page that remembers the index asked for.
     */
    @NonNull
    public Page getPage(int sectionId, int textIndex) {
        SplitSection section = split(sectionId);
        if (section == null) {
            // A negative index is stored as 0. A large one is kept as it is, so it can be clamped
            // once the text arrives.
            return new Page(Page.TYPE_LOADING, sectionId, Math.max(0, textIndex), Collections.<String>emptyList());
        }
        // Clamps into 0..size-1, and split always yields at least one page. Example: with 7 pages,
        // Integer.MAX_VALUE becomes 6, which is how getPreviousPage reaches a section's last page.
        int index = Math.max(0, Math.min(textIndex, section.pages.size() - 1));
        return new Page(Page.TYPE_TEXT, sectionId, index, section.pages.get(index));
    }

    /**
     * The page after this one: the next text or ad page of the section, else the first page of the
     * next section (a loading page if its text is not there yet). Null at the end of the book.
     */
    @Nullable
    public Page getNextPage(@NonNull Page page) {
        // This is -1 while the section's text is not loaded, which sends even a text page on to
        // the section-crossing branch.
        int count = getTextPageCount(page.sectionId);
        // A loading page never steps within its section; its next page is the following section's
        // first.
        if (page.type != Page.TYPE_LOADING && count > 0) {
            int next = page.textIndex + 1;
            if (next < count) {
                // An ad page keeps the index of the text page before it, and its type is not TEXT.
                // So from ad(2) the next page is text 3, with no second ad. With interval 3, text
                // 2 leads to ad(2).
                if (page.type == Page.TYPE_TEXT && isAdAfter(page.textIndex)) {
                    return new Page(Page.TYPE_AD, page.sectionId, page.textIndex, Collections.<String>emptyList());
                }
                return getPage(page.sectionId, next);
            }
        }
        // Both a next section and a non-negative id are required; either one missing ends the
        // book.
        if (!hasNextSection(page.sectionId)) {
            return null;
        }
        int nextId = getNextPageId(page.sectionId);
        if (nextId < 0) {
            return null;
        }
        // Content is asked of the current section's id, since hasNextSectionContent answers for
        // the section after it.
        return hasNextSectionContent(page.sectionId) ? getPage(nextId, 0)
                : new Page(Page.TYPE_LOADING, nextId, 0, Collections.<String>emptyList());
    }

    /**
     * The page before this one: the previous text or ad page of the section, else the last page of
     * the previous section (a loading page if its text is not there yet). Null at the start of the
     * book.
     */
    @Nullable
    public Page getPreviousPage(@NonNull Page page) {
        // Going back from an ad page always gives the text page it follows.
        if (page.type == Page.TYPE_AD) {
            return getPage(page.sectionId, page.textIndex);
        }
        // Text index 0 and loading pages fall through to the previous section.
        if (page.type == Page.TYPE_TEXT && page.textIndex > 0) {
            // Mirrors getNextPage: with interval 3, text 3 goes back to ad(2), and ad(2) goes back
            // to text 2.
            if (isAdAfter(page.textIndex - 1)) {
                return new Page(Page.TYPE_AD, page.sectionId, page.textIndex - 1, Collections.<String>emptyList());
            }
            return getPage(page.sectionId, page.textIndex - 1);
        }
        if (!hasPreviousSection(page.sectionId)) {
            return null;
        }
        int preId = getPrePageId(page.sectionId);
        if (preId < 0) {
            return null;
        }
        // Integer.MAX_VALUE means the last page: getPage clamps it now, and a loading page keeps
        // it, so PageView.refresh later resolves it to the last page.
        return hasPreviousSectionContent(page.sectionId) ? getPage(preId, Integer.MAX_VALUE)
                : new Page(Page.TYPE_LOADING, preId, Integer.MAX_VALUE, Collections.<String>emptyList());
    }

    /** Whether an ad page follows this text page; never after the last page of a section. */
    private boolean isAdAfter(int textIndex) {
        int interval = getIntervalAdPage();
        // Counts from 1: interval 3 puts ads after text indexes 2, 5 and 8. An interval of 0 or
        // less turns ads off whatever canAddPageAD says.
        return interval > 0 && canAddPageAD() && (textIndex + 1) % interval == 0;
    }

    /**
     * The split pages of a section, from the cache while its text is the same object as when it
     * was split. Null while the text is not loaded or no format is set.
     */
    @Nullable
    private SplitSection split(int sectionId) {
        if (paint == null) return null;
        String source = getPageSource(sectionId);
        if (source == null) {
            // A section whose text went away loses its cached pages, so text that comes later is
            // split fresh.
            splitSections.remove(sectionId);
            return null;
        }
        SplitSection section = splitSections.get(sectionId);
        // Compared by identity, not equals: a new String with the same content is split again. The
        // subclass must return the same object for the cache to be used.
        if (section == null || section.source != source) {
            section = new SplitSection(source, splitPages(source));
            splitSections.put(sectionId, section);
        }
        return section;
    }

    /**
     * Breaks the text into indented paragraphs, the paragraphs into lines that fit the line width,
     * and the lines into pages. Blank paragraphs are dropped; a blank text gives one empty page.
     */
    private List<List<String>> splitPages(String source) {
        List<String> lines = new ArrayList<>();
        // CRLF and lone CR become LF first, so any of these line breaks separates paragraphs.
        for (String paragraph : source.replace("\r\n", "\n").replace('\r', '\n').split("\n")) {
            String trimmed = trimSpaces(paragraph);
            if (trimmed.isEmpty()) continue;
            // The indent is measured with the text, so a paragraph's first line holds two
            // full-width spaces' worth less text.
            String text = INDENT + trimmed;
            int start = 0;
            while (start < text.length()) {
                // Measures forward from start and returns how many chars fit in lineWidth.
                int count = paint.breakText(text, start, text.length(), true, lineWidth, null);
                // At least one char per line, so a char wider than the line still advances the
                // loop.
                int end = start + Math.max(1, count);
                // keep a surrogate pair on one line
                if (end < text.length() && Character.isHighSurrogate(text.charAt(end - 1)) && end - 1 > start) {
                    // The end-1 > start check keeps at least one char on the line, so a line made
                    // only of a high surrogate still moves start forward.
                    end--;
                }
                lines.add(text.substring(start, end));
                start = end;
            }
        }
        List<List<String>> pages = new ArrayList<>();
        // Groups lines in runs of linesPerPage: 23 lines at 10 per page give pages of 10, 10 and
        // 3.
        for (int i = 0; i < lines.size(); i += linesPerPage) {
            // Each page gets its own list rather than a view backed by the whole lines list.
            pages.add(new ArrayList<>(lines.subList(i, Math.min(lines.size(), i + linesPerPage))));
        }
        if (pages.isEmpty()) {
            // Guarantees one page, so getPage's clamp and the page count stay valid for blank
            // text.
            pages.add(Collections.<String>emptyList());
        }
        return pages;
    }

    /** Trims ASCII whitespace and full-width spaces at both ends. */
    private static String trimSpaces(String text) {
        // Chars at or below ' ' count as space, which covers tabs, line breaks and control chars.
        int first = 0;
        int last = text.length();
        while (first < last && (text.charAt(first) <= ' ' || text.charAt(first) == '\u3000')) first++;
        while (last > first && (text.charAt(last - 1) <= ' ' || text.charAt(last - 1) == '\u3000')) last--;
        return text.substring(first, last);
    }

    /** The text of one section with the pages it was split into. */
    private static final class SplitSection {
        /**
         * Kept so that split can compare the text by identity.
         */
        final String source;
        final List<List<String>> pages;

        SplitSection(String source, List<List<String>> pages) {
            this.source = source;
            this.pages = pages;
        }
    }

    /**
     * One page: lines of text, an ad slot, or a placeholder for a section whose text is loading.
     */
    public static final class Page {
        public static final int TYPE_TEXT = 0;
        /** An ad slot that follows the text page {@link #getTextIndex()}. */
        public static final int TYPE_AD = 1;
        /** The section's text is not loaded; {@link #getTextIndex()} is the page wanted. */
        public static final int TYPE_LOADING = 2;

        private final int type;
        private final int sectionId;
        private final int textIndex;
        /**
         * Ad and loading pages carry an empty immutable list.
         */
        private final List<String> lines;

        Page(int type, int sectionId, int textIndex, List<String> lines) {
            this.type = type;
            this.sectionId = sectionId;
            this.textIndex = textIndex;
            this.lines = lines;
        }

        public int getType() {
            return type;
        }

        public int getSectionId() {
            return sectionId;
        }

        /** Index of the text page in its section (for an ad page: the text page before it). */
        public int getTextIndex() {
            return textIndex;
        }

        public List<String> getLines() {
            return lines;
        }

        public boolean isText() {
            return type == TYPE_TEXT;
        }

        public boolean isAd() {
            return type == TYPE_AD;
        }

        public boolean isLoading() {
            return type == TYPE_LOADING;
        }
    }
}
