/*
 * Binds a book-stack section as a horizontal list of books through BookInfoWithHotAdapter, with
 * R.dimen.dp_15 spacing between items. A tapped book is passed to onBookListener together with its
 * section bean.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.qigou.reader.R;
import com.prinelio.friendread.OnBookListener;
import com.prinelio.friendread.bean.BookStackBean;
import com.prinelio.friendread.mvp.ui.adapter.BookInfoWithHotAdapter;
import com.prinelio.friendread.widget.NoScrollLinearLayoutManager;
import com.prinelio.friendread.widget.SpaceItemDecoration;

//横向列表
public class TypeBookStackHHolder extends BaseTypeBookStackHolder{
    public static int getLayoutId(){
        return R.layout.item_type_bookstack_common;
    }

    public TypeBookStackHHolder(View itemView, OnBookListener onBookListener) {
        super(itemView, onBookListener);
    }

    @BindView(R.id.rv_data)
    RecyclerView rvData;




    @Override
    public void initBody(BookStackBean bookStackBean, int position){
        // The horizontal manager is replaced on each bind. The decoration check keeps a recycled
        // holder from stacking a second spacing decoration.
        rvData.setLayoutManager(new NoScrollLinearLayoutManager(rvData.getContext(), LinearLayoutManager.HORIZONTAL, false));
        if(rvData.getItemDecorationCount()<1) {
            rvData.addItemDecoration(new SpaceItemDecoration ((int)(rvData.getContext().getResources().getDimension((R.dimen.dp_15)))));
        }
        // A new adapter per bind drops the previous section's books entirely rather than updating
        // them in place, and the click lambda captures this bind's bean.
        BookInfoWithHotAdapter bookInfoWithHotAdapter = new BookInfoWithHotAdapter(bookStackBean.getBookInfoBeans());
        rvData.setAdapter(bookInfoWithHotAdapter);
        bookInfoWithHotAdapter.setOnItemClickListener(((view, position1, data, viewType) -> {
            if(onBookListener!=null){
                onBookListener.onBookOpen(data, bookStackBean);
            }
        }));
    }
}
