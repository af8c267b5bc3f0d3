// Stand-in for QMUI 1.x (com.qmuiteam:qmui, not served for android.support): the rounded image
// view.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.qmuiteam.qmui.util.QMUIXmlAttrs;

/**
 * An ImageView clipped to rounded corners or a circle, with an optional border. Layout
 * attributes read by name: {@code qmui_corner_radius}, {@code qmui_is_circle},
 * {@code qmui_border_width}, {@code qmui_border_color}.
 */
public class QMUIRadiusImageView extends ImageView {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private int cornerRadius;
    private boolean circle;
    private int borderWidth;
    private int borderColor;

    public QMUIRadiusImageView(Context context) {
        this(context, null);
    }

    /**
     * Only these four attributes are read; QMUI's own view also takes oval-shape and
     * selected-state border and mask attributes, which this stub ignores.
     */
    public QMUIRadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cornerRadius = QMUIXmlAttrs.getDimensionPixelSize(context, attrs, "qmui_corner_radius", 0);
        circle = QMUIXmlAttrs.getBoolean(context, attrs, "qmui_is_circle", false);
        borderWidth = QMUIXmlAttrs.getDimensionPixelSize(context, attrs, "qmui_border_width", 0);
        borderColor = QMUIXmlAttrs.getColor(context, attrs, "qmui_border_color", 0);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setBorderColor(int borderColor) {
        if (this.borderColor != borderColor) {
            this.borderColor = borderColor;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        float radius = circle ? Math.min(width, height) / 2f : cornerRadius;
        rect.set(0, 0, width, height);
        if (radius > 0) {
            clipPath.reset();
            clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
            int save = canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restoreToCount(save);
        } else {
            super.onDraw(canvas);
        }
        if (borderWidth > 0 && borderColor != 0) {
            float half = borderWidth / 2f;
            rect.set(half, half, width - half, height - half);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            float r = Math.max(0, radius - half);
            canvas.drawRoundRect(rect, r, r, borderPaint);
        }
    }
}
