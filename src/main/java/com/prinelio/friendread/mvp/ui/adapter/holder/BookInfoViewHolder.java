/*
 * Row holder for one book in search results. setData casts the multi-type item to BookInfoBean,
 * copies cover, name, author, category, status and introduction into the bound views, and then
 * lets setBookContentNumber decide whether to show the count badge. Only BookInfoBean items may be
 * passed; any other type makes the cast throw ClassCastException.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.utils.ImageLoadUtils;

public class BookInfoViewHolder extends BaseVHolder<MultiItemEntity> {

    @BindView(R.id.iv_book_icon)
    ImageView ivBookIcon;
    @BindView(R.id.iv_flag_type_hear)
    ImageView ivFlagTypeHear;
    @BindView(R.id.iv_new)
    ImageView ivNew;
    @BindView(R.id.tv_book_name)
    TextView tvBookName;
    @BindView(R.id.tv_book_details)
    TextView tvBookDetails;
    @BindView(R.id.tv_book_author)
    TextView tvBookAuthor;
    @BindView(R.id.tv_book_content_type)
    QMUIRoundButton tvBookContentType;
    @BindView(R.id.tv_book_content_number)
    QMUIRoundButton tvBookContentNumber;
    @BindView(R.id.tv_book_status)
    QMUIRoundButton tvBookStatus;


    public BookInfoViewHolder(View convertView) {
        super(convertView);
        ButterKnife.bind(this, convertView);
    }

    public void setBookContentNumber(BookInfoBean infoBean) {
        // A null, empty or "0" count hides the badge. Any other string, such as "12", is shown as
        // is, and VISIBLE is set again because a recycled row may have hidden it.
        if(TextUtils.isEmpty(infoBean.getBook_count())||TextUtils.equals(infoBean.getBook_count(), "0")) {
            tvBookContentNumber.setVisibility(View.GONE);
        }else {
            tvBookContentNumber.setVisibility(View.VISIBLE);
            tvBookContentNumber.setText(infoBean.getBook_count());
        }
    }
    @Override
    public void setData(MultiItemEntity data, int position) {
        BookInfoBean info = (BookInfoBean) data;
        // Cover loading goes through ImageLoadUtils, using the icon's own context.
        ImageLoadUtils.loadBookCover(info.getBook_images(), ivBookIcon, ivBookIcon.getContext());
        tvBookName.setText(info.getBook_name());
        tvBookAuthor.setText(info.getBook_author());
        tvBookContentType.setText(info.getBook_category());
        tvBookStatus.setText(info.getBookStatusName());
        tvBookDetails.setText(info.getBook_introduction());
        setBookContentNumber(info);
    }

    /**
     * The returned layout must define every id bound above.
     */
    public static int getLayoutId() {
        return R.layout.item_search_result_bookinfo;
    }
}
