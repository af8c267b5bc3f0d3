/*
 * Subclass of QMUIPullRefreshLayout that adds nothing and passes both constructors straight
 * through, so layouts can use it under this package's name while all behaviour comes from QMUI.
 */
package com.prinelio.friendread.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

/**
 * The app's pull-to-refresh container; it is QMUI's pull refresh layout under the app's own name.
 */
public class TSPullRefreshLayout extends QMUIPullRefreshLayout {

    public TSPullRefreshLayout(Context context) {
        super(context);
    }

    public TSPullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
