// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.github.CymChad, not served in an
// android.support form): the item contract of the multi-type adapter.
package com.chad.library.adapter.base.entity;

/**
 * An item that tells {@code BaseMultiItemQuickAdapter} which row layout it uses.
 */
public interface MultiItemEntity {

    /** The view type; it selects the layout registered with {@code addItemType}. */
    int getItemType();
}
