/*
 * Binds a book-stack section as a two-column grid of books. It uses BaseBookInfoAdapter with the
 * g2 item layout and forwards a tapped book and its section bean to onBookListener.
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

public class TypeBookStackG2Holder extends BaseTypeBookStackHolder{
    public static int getLayoutId(){
        return R.layout.item_type_bookstack_common;
    }

    public TypeBookStackG2Holder(View itemView, OnBookListener onBookListener) {
        super(itemView, onBookListener);
    }

    @BindView(R.id.rv_data)
    RecyclerView rvData;

    @Override
    public void initBody(BookStackBean bookStackBean, int position){
        // The grid manager is recreated on each bind. The spacing decoration is added only when
        // none is present, so recycled holders don't pile up spacing.
        rvData.setLayoutManager(new NoScrollGridLayoutManager(rvData.getContext(), 2, false));
        if(rvData.getItemDecorationCount()<1) {
            rvData.addItemDecoration(new GridSpacingItemDecoration(2, (int)(rvData.getContext().getResources().getDimension(R.dimen.dp_15)), true));
        }
        // A fresh adapter is built on every bind, so no state carries over from the section this
        // holder showed before.
        BaseBookInfoAdapter baseBookInfoAdapter = new BaseBookInfoAdapter(bookStackBean.getBookInfoBeans(), R.layout.item_type_bookstack_g2_bookinfo);
        rvData.setAdapter(baseBookInfoAdapter);
        baseBookInfoAdapter.setOnItemClickListener(((view, position1, data, viewType) -> {
            // With no listener set, taps are ignored.
            if(onBookListener!=null){
                onBookListener.onBookOpen(data, bookStackBean);
            }
        }));
    }
}
