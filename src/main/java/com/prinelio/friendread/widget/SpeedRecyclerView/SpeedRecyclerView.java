/*
 * A RecyclerView whose fling speed is capped on both axes before the normal fling starts.
 */
package com.prinelio.friendread.widget.SpeedRecyclerView;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class SpeedRecyclerView extends RecyclerView {

    public SpeedRecyclerView(Context context) {
        super(context);
    }

    public SpeedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeedRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Limits the magnitude to 8000 px/s and keeps the sign: 12000 becomes 8000, -9500 becomes
     * -8000, and 0 stays 0.
     */
    private int clampVelocity(int velocity) {
        int maxVelocity = 8000;
        return velocity > 0 ? Math.min(velocity, maxVelocity) : Math.max(velocity, -maxVelocity);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        velocityX = clampVelocity(velocityX);
        velocityY = clampVelocity(velocityY);
        return super.fling(velocityX, velocityY);
    }
}
