/*
 * Scrolls a RecyclerView so a chosen item lands at the top whenever the layout manager allows it.
 */
package com.prinelio.friendread.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView helpers.
 */
public final class RecyclerUtils {

    private RecyclerUtils() {
    }

    /** Jumps so that the item at position starts at the top of the list, not just into view. */
    public static void scrollToPosition(RecyclerView recyclerView, int position) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // LinearLayoutManager and its subclasses such as GridLayoutManager take an offset, and 0
        // puts the item's top at the list's top; other managers only bring the item into view.
        if (manager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }
}
