/*
 * Generic holder base that adds one abstract hook, setData, which fills the row from an item and
 * its adapter position.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class BaseVHolder<T> extends BaseViewHolder {



    public BaseVHolder(View itemView) {
        super(itemView);
    }

    public abstract void setData(T t,int position);
}
