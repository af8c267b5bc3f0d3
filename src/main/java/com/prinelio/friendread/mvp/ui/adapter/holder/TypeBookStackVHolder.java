/*
 * Binds a book-stack section as a vertical list of books through SearchResultAdapter, sending a
 * tapped book and its section bean to onBookListener. TypeBookStackVBHolder subclasses it and
 * reuses rvData.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.qigou.reader.R;
import com.prinelio.friendread.OnBookListener;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.BookStackBean;
import com.prinelio.friendread.mvp.ui.adapter.SearchResultAdapter;
import com.prinelio.friendread.widget.NoScrollLinearLayoutManager;

public class TypeBookStackVHolder extends BaseTypeBookStackHolder{
    public static int getLayoutId(){
        return R.layout.item_type_bookstack_common;
    }

    public TypeBookStackVHolder(View itemView, OnBookListener onBookListener) {
        super(itemView, onBookListener);
    }

    @BindView(R.id.rv_data)
    RecyclerView rvData;

    @Override
    public void initBody(BookStackBean bookStackBean, int position) {
        // No decoration is added, and each bind installs a new layout manager and a new adapter,
        // so nothing from an earlier section survives.
        rvData.setLayoutManager(new NoScrollLinearLayoutManager(rvData.getContext(), false));
        SearchResultAdapter searchResultAdapter = new SearchResultAdapter( bookStackBean.getBookInfoBeans());
        rvData.setAdapter(searchResultAdapter);
        // The item arrives as a generic data argument and is cast to BookInfoBean before it is
        // passed on with the bean captured by this bind.
        searchResultAdapter.setOnItemClickListener((view1, position1, data, viewType) -> {
            if(onBookListener!=null){
                onBookListener.onBookOpen((BookInfoBean) data, bookStackBean);
            }
        });
    }
}
