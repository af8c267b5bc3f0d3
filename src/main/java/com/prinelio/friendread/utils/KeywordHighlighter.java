/*
 * Finds the keyword in a lowercased copy of the text and places colour spans at the same offsets
 * on the original, scanning left to right without overlapping matches.
 */
package com.prinelio.friendread.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.Locale;

/**
 * Colours every occurrence of a keyword in a text (ignoring letter case), for search suggestions.
 */
public final class KeywordHighlighter {

    private KeywordHighlighter() {
    }

    public static CharSequence highlight(int color, String text, String keyword) {
        SpannableString spannable = new SpannableString(text);
        // Locale.ROOT keeps the device language (for example Turkish dotted and dotless i) from
        // changing which letters match.
        String lowerText = text.toLowerCase(Locale.ROOT);
        String lowerKeyword = keyword.toLowerCase(Locale.ROOT);
        // An empty keyword gives no spans; without this check indexOf("") would return a match at
        // every position without ever stopping.
        int index = keyword.isEmpty() ? -1 : lowerText.indexOf(lowerKeyword);
        while (index >= 0) {
            // Each match gets a new span, because setting one span object a second time only moves
            // it to the new range.
            spannable.setSpan(new ForegroundColorSpan(color), index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Example: with "Abab aB" and keyword "ab", the search finds 0, then 2, then 5, and
            // stops at -1.
            index = lowerText.indexOf(lowerKeyword, index + keyword.length());
        }
        return spannable;
    }
}
