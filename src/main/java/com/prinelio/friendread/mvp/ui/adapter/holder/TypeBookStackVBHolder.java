/*
 * Variant of TypeBookStackVHolder that inherits its rvData binding. It fills the vertical list
 * with BookSearchAdapter and the big-left-icon item layout instead of SearchResultAdapter.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder;

import android.view.View;

import com.qigou.reader.R;
import com.prinelio.friendread.OnBookListener;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.BookStackBean;
import com.prinelio.friendread.mvp.ui.adapter.BookSearchAdapter;
import com.prinelio.friendread.widget.NoScrollLinearLayoutManager;

public class TypeBookStackVBHolder extends TypeBookStackVHolder{
    public static int getLayoutId(){
        return R.layout.item_type_bookstack_common;
    }

    public TypeBookStackVBHolder(View itemView, OnBookListener onBookListener) {
        super(itemView, onBookListener);
    }


    @Override
    public void initBody(BookStackBean bookStackBean, int position) {
        // Overrides the parent's initBody entirely, so only this manager and adapter are installed
        // on each bind.
        rvData.setLayoutManager(new NoScrollLinearLayoutManager(rvData.getContext(), false));
        BookSearchAdapter bookSearchAdapter = new BookSearchAdapter(R.layout.item_bookinfo_big_left_icon, bookStackBean.getBookInfoBeans());

        rvData.setAdapter(bookSearchAdapter);
        // Called after setAdapter, on the same rvData that the adapter was just set on.
        bookSearchAdapter.bindToRecyclerView(rvData);
        // This listener gets the adapter and a position rather than the item, so the book is read
        // from adapter.getData() by index and cast to BookInfoBean.
        bookSearchAdapter.setOnItemClickListener(((adapter, view1, position1) -> {
            if(onBookListener!=null){
                onBookListener.onBookOpen(((BookInfoBean)adapter.getData().get(position1)), bookStackBean);
            }
        }));
    }
}
