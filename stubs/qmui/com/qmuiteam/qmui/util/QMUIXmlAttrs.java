// Stand-in for QMUI 1.x (com.qmuiteam:qmui, not served for android.support): internal to the
// stand-in (no such class in QMUI). Reads the qmui_* layout attributes by name, so the views need
// no declared styleable of their own.
package com.qmuiteam.qmui.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Looks up a layout attribute by its local name (for example {@code qmui_radius}) and resolves
 * literal values, {@code @} references and {@code ?} theme attributes.
 */
public final class QMUIXmlAttrs {

    private static final Pattern DIMENSION = Pattern.compile("(-?[0-9.]+)\\s*(px|dip|dp|sp|pt|in|mm)?");

    private QMUIXmlAttrs() {
    }

    /**
     * Attributes are matched by local name alone, whatever their namespace, and only values
     * written on the view's own tag are seen; unlike Android's obtainStyledAttributes, nothing set
     * through a style or a theme default is ever read, so such values fall back to the caller's
     * default.
     */
    private static int indexOf(AttributeSet attrs, String name) {
        if (attrs == null) {
            return -1;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                return i;
            }
        }
        return -1;
    }

    /** The resolved TypedValue of the attribute, or null when it is absent or unresolvable. */
    private static TypedValue resolve(Context context, AttributeSet attrs, int index) {
        String raw = attrs.getAttributeValue(index);
        if (raw == null) {
            return null;
        }
        TypedValue value = new TypedValue();
        try {
            if (raw.startsWith("@")) {
                int id = attrs.getAttributeResourceValue(index, 0);
                if (id == 0) {
                    return null;
                }
                context.getResources().getValue(id, value, true);
                return value;
            }
            if (raw.startsWith("?")) {
                int attr = Integer.parseInt(raw.substring(1));
                return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    public static ColorStateList getColorStateList(Context context, AttributeSet attrs, String name) {
        int index = indexOf(attrs, name);
        if (index < 0) {
            return null;
        }
        String raw = attrs.getAttributeValue(index);
        if (raw == null) {
            return null;
        }
        if (raw.startsWith("#")) {
            try {
                return ColorStateList.valueOf(Color.parseColor(raw));
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        TypedValue value = resolve(context, attrs, index);
        if (value == null) {
            return null;
        }
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return ColorStateList.valueOf(value.data);
        }
        if (value.resourceId != 0) {
            try {
                return context.getResources().getColorStateList(value.resourceId);
            } catch (RuntimeException e) {
                return null;
            }
        }
        return null;
    }

    public static int getColor(Context context, AttributeSet attrs, String name, int defaultColor) {
        ColorStateList list = getColorStateList(context, attrs, name);
        return list == null ? defaultColor : list.getDefaultColor();
    }

    public static int getDimensionPixelSize(Context context, AttributeSet attrs, String name, int defaultValue) {
        int index = indexOf(attrs, name);
        if (index < 0) {
            return defaultValue;
        }
        String raw = attrs.getAttributeValue(index);
        if (raw == null) {
            return defaultValue;
        }
        if (raw.startsWith("@") || raw.startsWith("?")) {
            TypedValue value = resolve(context, attrs, index);
            if (value != null && value.type == TypedValue.TYPE_DIMENSION) {
                return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
            }
            return defaultValue;
        }
        Matcher m = DIMENSION.matcher(raw.trim());
        if (!m.matches()) {
            return defaultValue;
        }
        float number = Float.parseFloat(m.group(1));
        String unit = m.group(2) == null ? "px" : m.group(2);
        int type;
        switch (unit) {
            case "dip":
            case "dp":
                type = TypedValue.COMPLEX_UNIT_DIP;
                break;
            case "sp":
                type = TypedValue.COMPLEX_UNIT_SP;
                break;
            case "pt":
                type = TypedValue.COMPLEX_UNIT_PT;
                break;
            case "in":
                type = TypedValue.COMPLEX_UNIT_IN;
                break;
            case "mm":
                type = TypedValue.COMPLEX_UNIT_MM;
                break;
            default:
                type = TypedValue.COMPLEX_UNIT_PX;
                break;
        }
        return Math.round(TypedValue.applyDimension(type, number, context.getResources().getDisplayMetrics()));
    }

    public static boolean getBoolean(Context context, AttributeSet attrs, String name, boolean defaultValue) {
        int index = indexOf(attrs, name);
        if (index < 0) {
            return defaultValue;
        }
        String raw = attrs.getAttributeValue(index);
        if ("true".equals(raw)) {
            return true;
        }
        if ("false".equals(raw)) {
            return false;
        }
        TypedValue value = resolve(context, attrs, index);
        if (value != null && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }
}
