/*
 * Reserves space next to each item in getItemOffsets and paints a filled rectangle into that space
 * in onDraw, so the two must agree on orientation and size. The String constructor parses a colour
 * such as "#EEEEEE" and passes it on to the int one.
 */
package com.prinelio.friendread.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Plain colour divider for a RecyclerView: a line of the given thickness (px) under each row
 * (orientation 0), right of each item (1), or both, as gaps in a grid (2). The start and end
 * margins (px) shorten the line at its two ends.
 */
public class ColorDividerDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int size;
    private final int marginStart;
    private final int marginEnd;
    private final Paint paint = new Paint();

    public ColorDividerDecoration(int orientation, String color, int size, int marginStart, int marginEnd) {
        this(orientation, Color.parseColor(color), size, marginStart, marginEnd);
    }

    public ColorDividerDecoration(int orientation, int color, int size, int marginStart, int marginEnd) {
        this.orientation = orientation;
        this.size = size;
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Orientation 0 gives only a bottom offset, 1 only a right offset, and any other value
        // both: with size 2 and orientation 2, right and bottom are each 2.
        outRect.set(0, 0, orientation != 0 ? size : 0, orientation != 1 ? size : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // onDraw paints beneath the item views, and only attached children are covered; every one,
        // the last included, gets its line.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation != 1) {
                // The line starts below the child's bottom margin, in the gap getItemOffsets
                // reserved, and runs from left plus marginStart to right minus marginEnd: a child
                // spanning 0 to 300 with margins 16 and 0 gets a line from 16 to 300.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(child.getLeft() + marginStart, top, child.getRight() - marginEnd, top + size, paint);
            }
            if (orientation != 0) {
                int left = child.getRight() + params.rightMargin;
                // The vertical line is shortened at its top and bottom by the same marginStart and
                // marginEnd.
                c.drawRect(left, child.getTop() + marginStart, left + size, child.getBottom() - marginEnd, paint);
            }
        }
    }
}
