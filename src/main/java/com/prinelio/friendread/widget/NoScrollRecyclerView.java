/*
 * A RecyclerView that measures its height with a very large AT_MOST bound, so its height grows to
 * fit all items and scrolling is left to whatever contains it.
 */
package com.prinelio.friendread.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class NoScrollRecyclerView extends RecyclerView {

    public NoScrollRecyclerView(@NonNull Context context) {
        super(context);
    }

    public NoScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Measure with the largest possible height so all items are laid out at once
        int expandSpec = MeasureSpec.makeMeasureSpec(536870911, MeasureSpec.AT_MOST);
        // Width is passed through unchanged; with AT_MOST the layout manager sizes the height to
        // its content, up to that bound.
        super.onMeasure(widthSpec, expandSpec);
    }
}
