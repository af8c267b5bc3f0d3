/*
 * A ViewPager whose swipe paging is off by default and can be turned on with setScanScroll. Page
 * changes made in code still work, and setCurrentItem(int) switches pages without animation.
 */
package com.prinelio.friendread.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 禁止滑动的ViewPager
 */
public class NoScrollViewPager extends ViewPager {

    private boolean scanScrollEnabled = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scanScrollEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        // Not intercepting lets child views keep their touch events while paging is disabled.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scanScrollEnabled) {
            return super.onTouchEvent(ev);
        }
        // Returning false marks the event as unhandled, so it goes back to the parent instead of
        // dragging pages.
        return false;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    public void setScanScroll(boolean scanScrollEnabled) {
        this.scanScrollEnabled = scanScrollEnabled;
    }

    @Override
    public void setCurrentItem(int item) {
        // The single-argument form always switches pages without smooth scrolling; use the
        // two-argument form to animate.
        super.setCurrentItem(item, false);
    }
}
