/*
 * Concatenates strings into one spannable text and gives each piece its own foreground colour
 * span.
 */
package com.prinelio.friendread.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Builds styled text.
 */
public final class SpanUtils {

    private SpanUtils() {
    }

    /** Joins the parts, each in the colour at the same index. */
    public static CharSequence buildColoredText(String[] parts, int[] colors) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < parts.length; i++) {
            // Each span covers exactly the characters just appended: for parts "ab" and "cde" the
            // second span runs from 2 to 5. colors must have at least as many entries as parts, or
            // the index throws.
            int start = builder.length();
            builder.append(parts[i]);
            builder.setSpan(new ForegroundColorSpan(colors[i]), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
