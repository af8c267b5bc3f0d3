/*
 * Draws three filled, bottom-aligned bars, each taller than the last, in one paint colour that
 * setColor changes.
 */
package com.prinelio.friendread.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Small sound indicator: three bars of rising height, drawn in the colour given by setColor.
 */
public class ColorIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorIndicatorView(Context context) {
        this(context, null);
    }

    public ColorIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        paint.setColor(color);
        // invalidate so the new colour is drawn at once.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The width is split into five equal slots, and the bars sit in slots 0, 2 and 4 at
        // heights of one third, two thirds and the full height; a 50px-wide view gets 10px bars at
        // x 0, 20 and 40.
        float barWidth = getWidth() / 5f;
        for (int i = 0; i < 3; i++) {
            float left = i * 2 * barWidth;
            float top = getHeight() * (2 - i) / 3f;
            canvas.drawRect(left, top, left + barWidth, getHeight(), paint);
        }
    }
}
