// Stand-in for QMUI 1.x (com.qmuiteam:qmui, not served for android.support): the background of
// QMUIRoundButton.
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;

/**
 * A rounded-rectangle GradientDrawable whose fill and stroke follow colour state lists (so a
 * pressed or disabled button changes colour), with corners either fixed or half the shorter
 * side (a pill).
 */
public class QMUIRoundButtonDrawable extends GradientDrawable {

    private ColorStateList fillColors;
    private ColorStateList strokeColors;
    private int strokeWidth;
    private boolean radiusAdjustBounds = true;

    /** Fill colours by state. */
    public void setBgData(ColorStateList colors) {
        fillColors = colors;
        super.setColor(colorFor(colors));
    }

    /** Stroke width in pixels and stroke colours by state. */
    public void setStrokeData(int width, ColorStateList colors) {
        strokeWidth = width;
        strokeColors = colors;
        super.setStroke(width, colorFor(colors));
    }

    /** A single fill colour for every state. */
    @Override
    public void setColor(int argb) {
        fillColors = ColorStateList.valueOf(argb);
        super.setColor(argb);
    }

    /** Fixed corners ({@code false}) or corners of half the shorter side ({@code true}). */
    void setIsRadiusAdjustBounds(boolean adjust) {
        // This setter is package-private here, while QMUI's drawable makes it public, so code
        // outside this package can't switch the corner mode. This stub also applies the new mode
        // at once to the current bounds.
        radiusAdjustBounds = adjust;
        onBoundsChange(getBounds());
    }

    private int colorFor(ColorStateList colors) {
        if (colors == null) {
            return 0;
        }
        return colors.getColorForState(getState(), colors.getDefaultColor());
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        boolean changed = super.onStateChange(stateSet);
        if (fillColors != null) {
            super.setColor(fillColors.getColorForState(stateSet, fillColors.getDefaultColor()));
            changed = true;
        }
        if (strokeColors != null) {
            super.setStroke(strokeWidth, strokeColors.getColorForState(stateSet, strokeColors.getDefaultColor()));
            changed = true;
        }
        return changed;
    }

    @Override
    public boolean isStateful() {
        return (fillColors != null && fillColors.isStateful())
                || (strokeColors != null && strokeColors.isStateful())
                || super.isStateful();
    }

    @Override
    protected void onBoundsChange(Rect r) {
        super.onBoundsChange(r);
        if (radiusAdjustBounds) {
            setCornerRadius(Math.min(r.width(), r.height()) / 2f);
        }
    }
}
