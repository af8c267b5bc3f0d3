// Stand-in for QMUI 1.x (com.qmuiteam:qmui, not served for android.support): pull-to-refresh.
package com.qmuiteam.qmui.widget.pullRefreshLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Wraps one content view (the target). Dragging down while the target is scrolled to its top
 * moves the target down (at half the finger's speed) and shows a spinner; releasing past the
 * refresh offset keeps the spinner, calls {@link OnPullListener#onRefresh()} and holds the
 * target there until {@link #finishRefresh()}; releasing earlier moves it back.
 */
public class QMUIPullRefreshLayout extends FrameLayout {

    private static final float DRAG_RATE = 0.5f;

    private final ProgressBar refreshView;
    private final int touchSlop;
    private final int refreshOffset;
    private final int maxOffset;
    private View target;
    private OnPullListener listener;

    private boolean refreshing;
    private boolean dragging;
    private float initialY;
    private int activePointerId = MotionEvent.INVALID_POINTER_ID;
    private int currentOffset;

    public QMUIPullRefreshLayout(Context context) {
        this(context, null);
    }

    public QMUIPullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshOffset = (int) (64 * density);
        maxOffset = (int) (120 * density);
        refreshView = new ProgressBar(context);
        refreshView.setIndeterminate(true);
        int size = (int) (32 * density);
        LayoutParams lp = new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.topMargin = (int) (16 * density);
        refreshView.setVisibility(View.GONE);
        addView(refreshView, lp);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Drawn above the inflated content.
        refreshView.bringToFront();
    }

    public void setOnPullListener(OnPullListener listener) {
        this.listener = listener;
    }

    /** Ends a refresh: hides the spinner and moves the target back to the top. */
    public void finishRefresh() {
        refreshing = false;
        // The target jumps back at once here, whereas QMUI animates it back to the top.
        moveTo(0);
    }

    private View getTarget() {
        if (target == null || target.getParent() != this) {
            target = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != refreshView) {
                    target = child;
                    break;
                }
            }
        }
        return target;
    }

    private boolean canPull() {
        View view = getTarget();
        return isEnabled() && !refreshing && view != null && !view.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                initialY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(activePointerId);
                if (index >= 0 && ev.getY(index) - initialY > touchSlop) {
                    dragging = true;
                    initialY += touchSlop;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging && ev.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the touch: start tracking from here.
                if (!canPull()) {
                    return false;
                }
                activePointerId = ev.getPointerId(0);
                initialY = ev.getY();
                dragging = true;
                initialY += touchSlop;
                return true;
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(activePointerId);
                if (index < 0) {
                    return false;
                }
                float distance = (ev.getY(index) - initialY) * DRAG_RATE;
                moveTo((int) Math.max(0, Math.min(maxOffset, distance)));
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && currentOffset >= refreshOffset) {
                    startRefresh();
                } else {
                    moveTo(0);
                }
                return true;
            default:
                return true;
        }
    }

    private void startRefresh() {
        refreshing = true;
        moveTo(refreshOffset);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    private void moveTo(int offset) {
        View view = getTarget();
        currentOffset = offset;
        if (view != null) {
            view.setTranslationY(offset);
        }
        refreshView.setVisibility(offset > 0 || refreshing ? View.VISIBLE : View.GONE);
        if (listener != null) {
            listener.onMoveTarget(offset);
            listener.onMoveRefreshView(offset);
        }
    }

    /** Told how far the target and the spinner have moved, and when a refresh starts. */
    public interface OnPullListener {

        void onMoveTarget(int offset);

        void onMoveRefreshView(int offset);

        void onRefresh();
    }
}
