/*
 * Binds a book-stack section as a four-column grid of books, using BaseBookInfoAdapter's
 * single-argument constructor. Taps are passed to onBookListener along with the section bean.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.qigou.reader.R;
import com.prinelio.friendread.OnBookListener;
import com.prinelio.friendread.bean.BookStackBean;
import com.prinelio.friendread.mvp.ui.adapter.BaseBookInfoAdapter;
import com.prinelio.friendread.widget.NoScrollGridLayoutManager;

public class TypeBookStackG4Holder extends BaseTypeBookStackHolder {
    public static int getLayoutId(){
        return R.layout.item_type_bookstack_common;
    }

    public TypeBookStackG4Holder(View itemView, OnBookListener onBookListener) {
        super(itemView, onBookListener);
    }

    @BindView(R.id.rv_data)
    RecyclerView rvData;



    @Override
    public void initBody(BookStackBean bookStackBean, int position){
        rvData.setLayoutManager(new NoScrollGridLayoutManager(rvData.getContext(), 4, false));
        // Added only when rvData has no decoration yet, so rebinding a recycled holder does not
        // add spacing twice. The spacing here is the literal int 15 rather than a value read from
        // R.dimen.dp_15 as in the two-column holder.
        if(rvData.getItemDecorationCount()<1) {
            rvData.addItemDecoration(new GridSpacingItemDecoration(4, 15, true));
        }
        // Rebuilt on every bind, so the click listener below always captures the current bean.
        BaseBookInfoAdapter baseBookInfoAdapter = new BaseBookInfoAdapter(bookStackBean.getBookInfoBeans());
        rvData.setAdapter(baseBookInfoAdapter);
        baseBookInfoAdapter.setOnItemClickListener(((view, position1, data, viewType) -> {
            if(onBookListener!=null){
                onBookListener.onBookOpen(data, bookStackBean);
            }
        }));
    }
}
