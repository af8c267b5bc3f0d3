// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.github.CymChad, not served in an
// android.support form): the adapter whose rows pick their layout by item type.
package com.chad.library.adapter.base;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A {@link BaseQuickAdapter} whose data rows take their view type from
 * {@link MultiItemEntity#getItemType()} and their layout from {@link #addItemType}.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(@Nullable List<T> data) {
        super(data);
    }

    /** Registers the row layout for one item type. */
    protected void addItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        // A null item throws here, whereas the 2.x library gives it its default view type instead.
        if (item == null) {
            throw new IllegalStateException("null item at " + position + " in " + getClass().getName());
        }
        return item.getItemType();
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int layout = layouts.get(viewType, 0);
        if (layout == 0) {
            throw new IllegalStateException("no layout added for item type " + viewType
                    + " in " + getClass().getName());
        }
        return createBaseViewHolder(getItemView(layout, parent));
    }
}
