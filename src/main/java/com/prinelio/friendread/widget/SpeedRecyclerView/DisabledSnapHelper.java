/*
 * Extends LinearSnapHelper with a public switch: while snapDisabled is true, the snap distance is
 * returned as zero on both axes, so the list stays where it stopped.
 */
package com.prinelio.friendread.widget.SpeedRecyclerView;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DisabledSnapHelper extends LinearSnapHelper {

    // 为true时不再吸附
    public boolean snapDisabled = false;

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        if (snapDisabled) {
            return new int[]{0, 0};
        }
        return super.calculateDistanceToFinalSnap(layoutManager, targetView);
    }
}
