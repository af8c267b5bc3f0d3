// Stand-in for ExTextView (com.lcodecore:extextview, not served): the collapsible text view.
package com.lcodecore.extextview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView collapsed to a few lines (the layout's maxLines, else 3) with an ellipsis; a click
 * expands it to the full text and the next click collapses it again.
 */
public class ExpandTextView extends TextView {

    private static final int DEFAULT_COLLAPSED_LINES = 3;

    private final int collapsedLines;
    private boolean expanded;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int layoutMax = getMaxLines();
        collapsedLines = layoutMax > 0 && layoutMax != Integer.MAX_VALUE ? layoutMax : DEFAULT_COLLAPSED_LINES;
        setMaxLines(collapsedLines);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(v -> {
            expanded = !expanded;
            setMaxLines(expanded ? Integer.MAX_VALUE : collapsedLines);
            setEllipsize(expanded ? null : TextUtils.TruncateAt.END);
        });
    }
}
