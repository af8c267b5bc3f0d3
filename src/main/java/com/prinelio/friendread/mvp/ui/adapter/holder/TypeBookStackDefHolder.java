/*
 * Holder for the item_type_bookstack_def layout whose initBody and setHead are both empty, so
 * binding any BookStackBean leaves the view unchanged by this class.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder;

import android.view.View;

import com.qigou.reader.R;
import com.prinelio.friendread.OnBookListener;
import com.prinelio.friendread.bean.BookStackBean;

public class TypeBookStackDefHolder extends BaseTypeBookStackHolder {

    public static int getLayoutId(){
        return R.layout.item_type_bookstack_def;
    }

    public TypeBookStackDefHolder(View itemView, OnBookListener onBookListener) {
        super(itemView, onBookListener);
    }

    @Override
    protected void initBody(BookStackBean dataBean, int position) {

    }

    @Override
    public void setHead(BookStackBean bean, int position) {

    }
}
