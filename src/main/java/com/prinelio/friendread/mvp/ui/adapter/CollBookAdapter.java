/*
 * Shows the user's collected books as bookshelf entries. convert passes each item and its list
 * index to the holder. The holder loads the cover through ImageLoadUtils, sets the book name and
 * toggles two badges: one for media-type books and one for books whose is_renew equals 1.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qigou.reader.R;
import com.prinelio.friendread.bean.CollBookBean;
import com.prinelio.friendread.utils.ImageLoadUtils;

import java.util.List;

public class CollBookAdapter extends BaseQuickAdapter<CollBookBean, CollBookAdapter.ViewHolder> {

    public CollBookAdapter(List<CollBookBean> dataList) {
        super(dataList);
        // No layout id goes to the list-only super constructor, so the bookshelf layout is set on
        // the base class field.
        mLayoutResId = (getLayoutId());
    }

    @Override
    protected void convert(ViewHolder helper, CollBookBean item) {
        // The index comes from indexOf, so duplicate items get the index of the first equal one.
        helper.setData(item, getData().indexOf(item));
    }

    public int getLayoutId() {
        return R.layout.item_bookrack_collbook;
    }


    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_book_rack)
        ImageView ivBookRack;
        @BindView(R.id.cb_book_rack)
        CheckBox cbBookRack;
        @BindView(R.id.iv_book_update)
        ImageView ivBookupdate;
        @BindView(R.id.tv_book_rack_name)
        TextView tvBookRackName;
        @BindView(R.id.ll_book_rack)
        LinearLayout llBookRack;
        @BindView(R.id.iv_flag_type_hear)
        ImageView ivFlagTypeHear;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(CollBookBean item, int position) {

            // A null slot shows the default cover, a blank name and no update badge, and returns
            // before any field of the item is read.
            if (item == null) {
                ivBookRack.setImageResource(R.drawable.ic_book_coll);
                tvBookRackName.setText("");
                ivBookupdate.setVisibility(View.GONE);
                return;
            }
            String imagePath = item.getBook_images();
            ImageLoadUtils.loadBookCover(imagePath, ivBookRack, ivBookRack.getContext());
            tvBookRackName.setText(item.getBook_name());
            // TextUtils.equals accepts nulls, so a null type is compared rather than throwing.
            boolean flagHear = TextUtils.equals(item.getType(), CollBookBean.TYPE_BOOK_MEDIA);
            ivFlagTypeHear.setVisibility(flagHear ? View.VISIBLE : View.GONE);
            // Only is_renew exactly 1 shows the badge; any other value hides it with GONE, which
            // also frees its space.
            ivBookupdate.setVisibility((item.getIs_renew() == 1) ? View.VISIBLE : View.GONE);
        }
    }


}
