/*
 * Book-stack section whose body is a 4-span grid, with the header drawn by the base class.
 * initBody installs a span rule, a fresh adapter over the stack's books, and a click route to
 * onBookOpen.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.qigou.reader.R;
import com.prinelio.friendread.OnBookListener;
import com.prinelio.friendread.bean.BookStackBean;
import com.prinelio.friendread.mvp.ui.adapter.BookList3plus4Adapter;
import com.prinelio.friendread.widget.NoScrollGridLayoutManager;

public class TypeBookStackA2Holder extends BaseTypeBookStackHolder {

    @BindView(R.id.rv_data)
    RecyclerView rvData;

    public TypeBookStackA2Holder(View itemView, OnBookListener onBookListener) {
        super(itemView, onBookListener);
    }

    @Override
    protected void initBody(BookStackBean data, int position) {
        GridLayoutManager gridLayoutManager = new NoScrollGridLayoutManager(rvData.getContext(), 4,  false);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions 0 to 2, and 7 onward, take the full width of 4 spans, while positions
                // 3 to 6 take one span each. A list of seven books therefore gives three
                // full-width rows followed by one row of four.
                if(position>=3&&position<=6){
                    return 1;
                }
                return 4;
            }
        });
        rvData.setLayoutManager(gridLayoutManager);
        BookList3plus4Adapter adapter = new BookList3plus4Adapter(data.getBookInfoBeans());
        rvData.setAdapter(adapter);
        adapter.setOnItemClickListener((view, viewType, bean, position1) -> {
            if (onBookListener != null) {
                onBookListener.onBookOpen(bean, data);
            }
        });
    }

    public static int getLayoutId() {
        return R.layout.item_type_bookstack_common;
    }
}
