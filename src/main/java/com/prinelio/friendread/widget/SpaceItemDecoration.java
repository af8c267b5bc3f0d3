/*
 * Sets each item's offsets from its adapter position and the type of layout manager, leaving no
 * space before the first item or row and none after the last.
 */
package com.prinelio.friendread.widget;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Empty space (px) between the items of a RecyclerView: between the items of a horizontal list,
 * between the rows of a vertical one, and between both the columns and the rows of a grid.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) manager).getSpanCount();
            // The column comes from the position alone, which matches the layout when each item
            // takes one span.
            int column = position % spanCount;
            // Each column gives up an equal share, so the columns stay the same width.
            outRect.left = column * space / spanCount;
            // With space 30 and 3 columns, column 0 gets left 0 and right 20, column 1 gets 10 and
            // 10, and column 2 gets 20 and 0, so every gap between columns is 30.
            outRect.right = space - (column + 1) * space / spanCount;
            // The first row gets no top space; each later row gets space above it.
            outRect.top = position >= spanCount ? space : 0;
        } else if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            outRect.left = position > 0 ? space : 0;
        } else {
            // Vertical lists and any other layout manager get space above every item but the
            // first.
            outRect.top = position > 0 ? space : 0;
        }
    }
}
