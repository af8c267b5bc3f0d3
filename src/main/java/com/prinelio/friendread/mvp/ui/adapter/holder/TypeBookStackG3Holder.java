/*
 * Binds a book-stack section as a three-column grid of books from the bean, using
 * BaseBookInfoAdapter with the g3 item layout. Taps go to onBookListener along with the section
 * bean.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.qigou.reader.R;
import com.prinelio.friendread.OnBookListener;
import com.prinelio.friendread.bean.BookStackBean;
import com.prinelio.friendread.mvp.ui.adapter.BaseBookInfoAdapter;
import com.prinelio.friendread.widget.NoScrollGridLayoutManager;

public class TypeBookStackG3Holder extends BaseTypeBookStackHolder{
    public static int getLayoutId(){
        return R.layout.item_type_bookstack_common;
    }

    public TypeBookStackG3Holder(View itemView, OnBookListener onBookListener) {
        super(itemView, onBookListener);
    }

    @BindView(R.id.rv_data)
    RecyclerView rvData;



    @Override
    public void initBody(BookStackBean bookStackBean, int position) {
        // Unlike the two- and four-column holders, this one adds no item decoration.
        rvData.setLayoutManager(new NoScrollGridLayoutManager(rvData.getContext(), 3, false));
        // A new adapter is created on each bind, replacing whatever the recycled holder showed
        // before, and the click lambda below captures this bind's bean.
        BaseBookInfoAdapter baseBookInfoAdapter = new BaseBookInfoAdapter(bookStackBean.getBookInfoBeans(), R.layout.item_type_bookstack_g3_bookinfo);
        rvData.setAdapter(baseBookInfoAdapter);
        baseBookInfoAdapter.setOnItemClickListener(((view, position1, data, viewType) -> {
            if(onBookListener!=null){
                onBookListener.onBookOpen(data, bookStackBean);
            }
        }));
    }
}
