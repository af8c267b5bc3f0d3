/*
 * Tracks a horizontal RecyclerView's scroll offset and current item, and shrinks items vertically
 * by how far the list sits from a slot, alongside a DisabledSnapHelper. attach adds a scroll
 * listener, posts a task that measures the item width and scrolls to position, then attaches the
 * snap helper. After that, each horizontal scroll adds dx to scrollOffset, recomputes position and
 * rescales the current item and its two neighbours.
 */
package com.prinelio.friendread.widget.SpeedRecyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jess.arms.utils.ArmsUtils;

/**
 * 控制RecyclerView滚动，控制视图缩放
 */
public class ScaleScrollHelper {

    private Context context;
    //开始、结束边距 dip
    private int startMarginDp = 15, endMarginDp = 15;
    /**
     * scrollOffset is the sum of every dx seen since attach, so it assumes the list starts at
     * offset 0; position's slot begins at position * snapStep.
     */
    private int position, scrollOffset;
    private int itemWidth, viewWidth, snapStep;
    private float minScale = 0.9f;
    private RecyclerView recyclerView;
    private DisabledSnapHelper snapHelper = new DisabledSnapHelper();

    public ScaleScrollHelper() {
    }

    /**
     * 初始化需要rv的宽度。
     */
    private void initLayout() {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                viewWidth = recyclerView.getWidth();
                // (15 + 15) * 2 = 60 dp is converted and taken off the view width; if 60 dp is 180
                // px, a 1080 px view gives 900 px items.
                itemWidth = viewWidth - ArmsUtils.dip2px(context, (startMarginDp + endMarginDp) * 2);
                snapStep = itemWidth;
                recyclerView.smoothScrollToPosition(position);
                updateScales();
            }
        });
    }

    /**
     * 缩放
     */
    private void updateScales() {
        // progress is 0 at the slot and 1 one step away, floored at 0.0001; with snapStep 900,
        // position 0 and offset 450 it is 0.5, giving scaleY 0.95 to the current view and to each
        // neighbour.
        final float progress = (float) Math.max(Math.abs(scrollOffset - position * snapStep) * 1.0 / snapStep, 0.0001);
        View preView = null;
        if (position > 0) {
            preView = recyclerView.getLayoutManager().findViewByPosition(position - 1);
        }
        View view = recyclerView.getLayoutManager().findViewByPosition(position);
        View afterView = null;
        if (position < recyclerView.getAdapter().getItemCount() - 1) {
            afterView = recyclerView.getLayoutManager().findViewByPosition(position + 1);
        }

        if (preView != null) {
            preView.setScaleY(minScale + (1.0f - minScale) * progress);
        }
        if (view != null) {
            view.setScaleY(1.0f + (minScale - 1.0f) * progress);
        }
        if (afterView != null) {
            afterView.setScaleY(minScale + (1.0f - minScale) * progress);
        }


    }

    public void attach(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.context = recyclerView.getContext();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Snapping is switched off only when the list rests at offset 0 or exactly at
                    // the last item's slot; any non-idle state turns it back on.
                    snapHelper.snapDisabled = (scrollOffset == 0 || scrollOffset == offsetForPosition(recyclerView.getAdapter().getItemCount() - 1));
                } else {
                    snapHelper.snapDisabled = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dx != 0) {
                    scrollOffset += dx;
                    updatePositionFromOffset();
                    updateScales();
                }
            }
        });
        initLayout();

        snapHelper.attachToRecyclerView(recyclerView);
    }


    private int offsetForPosition(int index) {
        return index * snapStep;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * 滚动超过一个item宽度时，根据偏移更新当前位置
     */
    private void updatePositionFromOffset() {
        // snapStep stays 0 until the posted layout task runs; returning early avoids dividing by
        // zero.
        if (snapStep <= 0) {
            return;
        }

        boolean isCross = (Math.abs(scrollOffset - position * snapStep) >= snapStep);
        if (isCross) {
            // Integer division picks the slot at or below the offset: offset 950 with step 900
            // gives position 1.
            position = scrollOffset / snapStep;
        }
    }

}
