/*
 * Sets a text shadow once in the constructor: a 2dp blur with no offset, in black at alpha 0x99,
 * about 60% opacity.
 */
package com.prinelio.friendread.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView with a soft dark shadow behind its text, so light text stays readable over pictures.
 */
public class ShadowTextView extends TextView {

    public ShadowTextView(Context context) {
        this(context, null);
    }

    public ShadowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setShadowLayer(2 * getResources().getDisplayMetrics().density, 0, 0, Color.parseColor("#99000000"));
    }
}
