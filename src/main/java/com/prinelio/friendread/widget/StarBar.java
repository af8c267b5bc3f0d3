/*
 * Keeps a mark from 0 to 5 and draws five stars from it, measuring itself to fit them exactly at
 * 14dp each with 3dp between. Each star path is rebuilt in place before drawing, painted grey,
 * then painted amber under a clip sized to its filled fraction. When touch is allowed, the x
 * position becomes a half-star mark through setStarMark, which clamps and redraws.
 */
package com.prinelio.friendread.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five-star score bar. setStarMark fills the stars up to the mark (halves and fractions too);
 * with setOnTouch(true) the user can drag across it to choose a mark.
 */
public class StarBar extends View {

    private static final int STAR_COUNT = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final int starSize;
    private final int starSpace;
    private float starMark;
    /**
     * True by default, so a new bar reacts to touch until setOnTouch(false).
     */
    private boolean touchable = true;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        starSize = Math.round(14 * density);
        starSpace = Math.round(3 * density);
    }

    /** Sets the mark (0 to 5 stars) and redraws. */
    public void setStarMark(float mark) {
        // Out-of-range marks are clamped: 7 becomes 5 and -1 becomes 0.
        starMark = Math.max(0, Math.min(STAR_COUNT, mark));
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    /** Whether touches change the mark. */
    public void setOnTouch(boolean touchable) {
        this.touchable = touchable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = STAR_COUNT * starSize + (STAR_COUNT - 1) * starSpace + getPaddingLeft() + getPaddingRight();
        int height = starSize + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the natural size unless the parent's spec is exact or smaller.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + starSpace);
            buildStar(left, getPaddingTop());
            paint.setColor(Color.parseColor("#E4E6F0"));
            canvas.drawPath(star, paint);
            // Star i gets starMark - i clamped to 0..1: a mark of 3.5 fills stars 0 to 2, half of
            // star 3 and none of star 4.
            float fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                canvas.save();
                // The clip limits the amber to the left fraction of the star; save and restore
                // undo it before the next star.
                canvas.clipRect(left, getPaddingTop(), left + starSize * fill, getPaddingTop() + starSize);
                paint.setColor(Color.parseColor("#FFB300"));
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchable) {
            // When not touchable the event goes to View, so ordinary click handling still applies.
            return super.onTouchEvent(event);
        }
        // At density 2 a star step is 34px, so a touch at x 40 gives 40/34*2 ≈ 2.35, rounded up to
        // 3, which is 1.5 stars; a touch left of the padding gives 0.
        float x = event.getX() - getPaddingLeft();
        // The mark moves in half-star steps, rounded up from the touch point.
        setStarMark((float) Math.ceil(x / (starSize + starSpace) * 2) / 2);
        // Returning true claims the gesture, so move events keep arriving and dragging updates the
        // mark continuously.
        return true;
    }

    private void buildStar(float left, float top) {
        star.reset();
        float radius = starSize / 2f;
        float cx = left + radius;
        float cy = top + radius;
        for (int i = 0; i < 10; i++) {
            // Ten points at 36° steps starting from the top (-90°), alternating between the outer
            // radius and an inner radius of 40% of it.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? radius : radius * 0.4f;
            float px = (float) (cx + r * Math.cos(angle));
            float py = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                star.moveTo(px, py);
            } else {
                star.lineTo(px, py);
            }
        }
        star.close();
    }
}
