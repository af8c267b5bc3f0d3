// Stand-in for MVPArms (me.jessyan:arms 2.5.x, not served): the view holder of DefaultAdapter.
package com.jess.arms.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A RecyclerView holder that {@link DefaultAdapter} fills through {@link #setData}.
 */
public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {

    public BaseHolder(@NonNull View itemView) {
        // MVPArms' holder also binds ButterKnife views and a click listener here.
        super(itemView);
    }

    /**
     * Shows {@code data}, the item at adapter position {@code position}.
     */
    public abstract void setData(@NonNull T data, int position);
}
