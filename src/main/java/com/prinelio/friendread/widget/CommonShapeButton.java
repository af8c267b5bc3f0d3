/*
 * Creates a rounded GradientDrawable on the first fill or stroke call and makes it the background;
 * both setters then edit that same drawable.
 */
package com.prinelio.friendread.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button whose background can be turned into a rounded shape with a chosen fill and border
 * colour; until one of them is set it keeps the theme's button background.
 */
public class CommonShapeButton extends Button {

    private GradientDrawable shape;

    public CommonShapeButton(Context context) {
        super(context);
    }

    public CommonShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmFillColor(int color) {
        shape().setColor(color);
    }

    public void setmStrokeColor(int color) {
        // The stroke is 1dp wide, rounded to whole pixels, so 3px at density 3.
        shape().setStroke(Math.round(getResources().getDisplayMetrics().density), color);
    }

    private GradientDrawable shape() {
        if (shape == null) {
            shape = new GradientDrawable();
            // Corners are 4dp and the fill starts transparent (0), so setting only a stroke gives
            // an outline button.
            shape.setCornerRadius(4 * getResources().getDisplayMetrics().density);
            shape.setColor(0);
            // The new background is a single shape with no pressed or disabled states of its own.
            setBackground(shape);
        }
        return shape;
    }
}
