/*
 * Ties touch input, drawing and the adapter together. The view size and the text size decide the
 * format the view hands the adapter, so a change to either drops the adapter's splits and re-reads
 * the current page by section and index. Every page shown goes through showPage. showPage alone
 * sets currentPage and decides which listener calls to make by comparing the new page with the one
 * before. Drawing reads only currentPage and the adapter.
 */
package com.talriren.reader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.talriren.reader.util.DisplayUtils;

import java.util.List;

/**
 * Draws the current page of a {@link PageAdapter}: the section name at the top, the lines of text,
 * the page number at the bottom. A tap on the left third or a swipe to the right turns back, a tap
 * on the right third or a swipe to the left turns forward, a tap in the middle is a click (the
 * reader's menu). Page and section changes go to the {@link OnPageChangeListener}. An ad page is
 * left empty for the screen to lay an ad over it ({@link OnAdPageListener}); a section whose text
 * is not loaded shows a loading page until {@link #refresh()}.
 */
public class PageView extends View {

    /** Line height as a multiple of the text height. */
    private static final float LINE_SPACING = 1.6f;
    private static final int DEFAULT_TEXT_SIZE_SP = 18;
    private static final int INFO_TEXT_SIZE_SP = 12;
    /**
     * Horizontal margin inside the padding, on each side.
     */
    private static final int MARGIN_DP = 16;
    /**
     * Height of a band at the top for the section name and at the bottom for the page number.
     */
    private static final int INFO_HEIGHT_DP = 28;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final int margin;
    private final int infoHeight;

    private PageAdapter adapter;
    private OnPageChangeListener pageListener;
    private OnAdPageListener adPageListener;
    private PageAdapter.Page currentPage;
    /**
     * Distance between baselines, set by applyPageFormat.
     */
    private int lineHeight;

    public PageView(Context context) {
        this(context, null);
    }

    public PageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        margin = DisplayUtils.dipToPx(context, MARGIN_DP);
        infoHeight = DisplayUtils.dipToPx(context, INFO_HEIGHT_DP);
        textPaint.setTextSize(DisplayUtils.spToPx(context, DEFAULT_TEXT_SIZE_SP));
        infoPaint.setTextSize(DisplayUtils.spToPx(context, INFO_TEXT_SIZE_SP));
        setTextColor(Color.BLACK);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event is what lets the detector go on to report taps and
                // flings.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Splits the width in thirds. On a 1080 px view, x < 360 turns back, x > 720 turns
                // forward, and anything between is a click.
                float third = getWidth() / 3f;
                if (e.getX() < third) {
                    previousPage();
                } else if (e.getX() > 2 * third) {
                    nextPage();
                } else {
                    performClick();
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Mostly vertical flings are left unhandled.
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                // A negative velocityX is a leftward swipe, which turns forward.
                if (velocityX < 0) {
                    nextPage();
                } else {
                    previousPage();
                }
                return true;
            }
        });
    }

    /** Shows the pages of this adapter, from the page set by {@link #setCurrentPage(int, int)}. */
    public void setAdapter(PageAdapter adapter) {
        this.adapter = adapter;
        // A page of the previous adapter does not belong to this one, so nothing is shown until
        // setCurrentPage.
        currentPage = null;
        // The format is set here only if the view already has a size; otherwise onSizeChanged sets
        // it.
        applyPageFormat();
        invalidate();
    }

    public PageAdapter getAdapter() {
        return adapter;
    }

    /** Told of every page change and section change (ReaderPresenter). */
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.pageListener = listener;
    }

    public void setOnAdPageListener(OnAdPageListener listener) {
        this.adPageListener = listener;
    }

    /** Text size in pixels; pages are split again, the current page index is kept. */
    public void setTextSize(float px) {
        // An unchanged size is skipped, since applyPageFormat would throw away every split.
        if (textPaint.getTextSize() == px) return;
        textPaint.setTextSize(px);
        applyPageFormat();
        // refresh asks the new split for the old index. The page number stays, though its text
        // differs, and it is clamped if the section now has fewer pages.
        refresh();
    }

    public float getTextSize() {
        return textPaint.getTextSize();
    }

    /** Color of the text; the page color is the view's background (setBackgroundColor). */
    public void setTextColor(@ColorInt int color) {
        textPaint.setColor(color);
        infoPaint.setColor(color);
        // setColor also sets alpha from the color, so this comes after it; 0x99 of 255 is 60%.
        infoPaint.setAlpha(0x99);
        invalidate();
    }

    /**
     * Jumps to a text page of a section (an index past the end gives the last page), then tells the
     * listener the section and, once the text is there, the page.
     */
    public void setCurrentPage(int sectionId, int textIndex) {
        if (adapter == null) return;
        showPage(adapter.getPage(sectionId, textIndex), true);
    }

    /** The page shown, or null before {@link #setCurrentPage(int, int)}. */
    @Nullable
    public PageAdapter.Page getCurrentPage() {
        return currentPage;
    }

    /**
     * Reads the current page again from the adapter: call it after section text was added (a
     * loading page becomes text) or page ads were switched on or off.
     */
    public void refresh() {
        if (adapter == null || currentPage == null) return;
        PageAdapter.Page page = currentPage;
        // An ad page stays while ads remain on; otherwise getPage turns it into the text page it
        // followed.
        if (page.isAd() && adapter.canAddPageAD() && adapter.getIntervalAdPage() > 0) {
            invalidate();
            return;
        }
        // With jump false, the listener hears only of real differences. A loading page that
        // becomes text counts as a page change because the old page was not text.
        showPage(adapter.getPage(page.getSectionId(), page.getTextIndex()), false);
    }

    /** Turns to the next page; false at the end of the book. */
    public boolean nextPage() {
        if (adapter == null || currentPage == null) return false;
        PageAdapter.Page page = adapter.getNextPage(currentPage);
        if (page == null) return false;
        showPage(page, false);
        return true;
    }

    /** Turns to the previous page; false at the start of the book. */
    public boolean previousPage() {
        if (adapter == null || currentPage == null) return false;
        PageAdapter.Page page = adapter.getPreviousPage(currentPage);
        if (page == null) return false;
        showPage(page, false);
        return true;
    }

    /**
     * Steps through three checks in order: the ad listener on a switch between ad and non-ad, then
     * the section, then the page.
     */
    private void showPage(PageAdapter.Page page, boolean jump) {
        PageAdapter.Page old = currentPage;
        currentPage = page;
        invalidate();
        boolean sectionChanged = old == null || old.getSectionId() != page.getSectionId();
        // Before the first page the old page counts as non-ad, so a first page that is an ad
        // reports true.
        if (adPageListener != null && (old != null && old.isAd()) != page.isAd()) {
            adPageListener.onAdPage(page.isAd());
        }
        if (pageListener == null) return;
        if (jump || sectionChanged) {
            pageListener.onChapterChanged(page.getSectionId());
        }
        // Any move from an ad or loading page counts. Going back from ad(2) to text 2 reports page
        // 2 again.
        boolean pageChanged = old == null || !old.isText() || old.getTextIndex() != page.getTextIndex()
                || sectionChanged;
        // Only text pages report an index; ad and loading pages report nothing.
        if (page.isText() && (jump || pageChanged)) {
            pageListener.onPageChanged(page.getTextIndex());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The size decides line width and lines per page, so the split is redone and the current
        // page read again.
        applyPageFormat();
        refresh();
    }

    /** Gives the adapter the line width and lines per page that fit this view. */
    private void applyPageFormat() {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // a paint without font metrics (e.g. off-device) still gets lines as high as the text size
        float textHeight = Math.max(metrics.descent - metrics.ascent, textPaint.getTextSize());
        lineHeight = Math.max(1, Math.round(textHeight * LINE_SPACING));
        // lineHeight is set even without an adapter or a size, because onDraw still uses it.
        if (adapter == null || getWidth() == 0 || getHeight() == 0) return;
        // The margin comes off both sides.
        int lineWidth = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * margin;
        // Both info bands come off. For example, 1600 px high with two 84 px bands and 80 px lines
        // gives 1432 / 80, which is 17 lines.
        int pageHeight = getHeight() - getPaddingTop() - getPaddingBottom() - 2 * infoHeight;
        adapter.setPageFormat(textPaint, lineWidth, Math.max(1, pageHeight / lineHeight));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An ad page draws only the background, leaving the space for the ad laid over it.
        if (adapter == null || currentPage == null || currentPage.isAd()) return;
        int left = getPaddingLeft() + margin;
        int right = getWidth() - getPaddingRight() - margin;
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        int sectionId = currentPage.getSectionId();

        // ascent is negative, so this centres the info text's glyph box in the top band.
        float infoBaseline = top + (infoHeight - infoPaint.descent() - infoPaint.ascent()) / 2;
        canvas.drawText(adapter.getSectionName(sectionId), left, infoBaseline, infoPaint);

        // A loading page shows the section name and centred text, but no page number.
        if (currentPage.isLoading()) {
            String text = "加载中…";
            float x = (getWidth() - textPaint.measureText(text)) / 2;
            canvas.drawText(text, x, getHeight() / 2f, textPaint);
            return;
        }
        // The first baseline sits one ascent below the top band, so the tallest glyphs meet its
        // edge.
        float baseline = top + infoHeight - textPaint.ascent();
        List<String> lines = currentPage.getLines();
        for (String line : lines) {
            canvas.drawText(line, left, baseline, textPaint);
            baseline += lineHeight;
        }
        // One-based: text index 4 of a 12-page section shows 5/12.
        String progress = (currentPage.getTextIndex() + 1) + "/" + adapter.getTextPageCount(sectionId);
        // Mirrors the top band, centring the text in the bottom band.
        float footBaseline = bottom - (infoHeight + infoPaint.descent() + infoPaint.ascent()) / 2;
        // Right-aligned at the inner margin.
        canvas.drawText(progress, right - infoPaint.measureText(progress), footBaseline, infoPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Always consuming the event means the detector receives every event of the gesture.
        return true;
    }

    /** Told when an ad page comes into view (true) and when the reader leaves it (false). */
    public interface OnAdPageListener {
        void onAdPage(boolean shown);
    }
}
