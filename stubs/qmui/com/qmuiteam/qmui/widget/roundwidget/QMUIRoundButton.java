// Stand-in for QMUI 1.x (com.qmuiteam:qmui, not served for android.support): the round button.
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;

import com.qmuiteam.qmui.util.QMUIXmlAttrs;

/**
 * A Button whose background is always a {@link QMUIRoundButtonDrawable} (callers cast
 * {@code getBackground()} to it). Layout attributes read by name: {@code qmui_backgroundColor},
 * {@code qmui_borderColor}, {@code qmui_borderWidth}, {@code qmui_radius} (fixed corners; without
 * it the corners are half the height) and {@code qmui_isRadiusAdjustBounds}. A plain colour
 * {@code android:background} is used as the fill when {@code qmui_backgroundColor} is absent.
 */
public class QMUIRoundButton extends Button {

    private final QMUIRoundButtonDrawable roundBg;

    public QMUIRoundButton(Context context) {
        this(context, null);
    }

    public QMUIRoundButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUIRoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        // No default button style: no platform frame, minimum size or elevation animator.
        super(context, attrs, defStyleAttr);
        ColorStateList fill = QMUIXmlAttrs.getColorStateList(context, attrs, "qmui_backgroundColor");
        Drawable original = getBackground();
        if (fill == null && original instanceof ColorDrawable) {
            fill = ColorStateList.valueOf(((ColorDrawable) original).getColor());
        }
        ColorStateList border = QMUIXmlAttrs.getColorStateList(context, attrs, "qmui_borderColor");
        int borderWidth = QMUIXmlAttrs.getDimensionPixelSize(context, attrs, "qmui_borderWidth", 0);
        int radius = QMUIXmlAttrs.getDimensionPixelSize(context, attrs, "qmui_radius", 0);
        boolean adjust = QMUIXmlAttrs.getBoolean(context, attrs, "qmui_isRadiusAdjustBounds", radius <= 0);

        roundBg = new QMUIRoundButtonDrawable();
        roundBg.setBgData(fill != null ? fill : ColorStateList.valueOf(0));
        if (border != null || borderWidth > 0) {
            roundBg.setStrokeData(borderWidth, border != null ? border : ColorStateList.valueOf(0));
        }
        if (radius > 0) {
            roundBg.setCornerRadius(radius);
        }
        roundBg.setIsRadiusAdjustBounds(adjust);
        setBackground(roundBg);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "gravity") == null) {
            setGravity(Gravity.CENTER);
        }
        setClickable(true);
        setFocusable(true);
    }

    /** Sets the fill of the round background (keeps the drawable). */
    @Override
    public void setBackgroundColor(int color) {
        roundBg.setBgData(ColorStateList.valueOf(color));
    }
}
