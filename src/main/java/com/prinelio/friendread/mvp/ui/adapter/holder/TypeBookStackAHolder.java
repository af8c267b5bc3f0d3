/*
 * Binds one book-stack section whose first book fills a large header card and whose remaining
 * books fill a four-column grid beneath it. ButterKnife fills the view fields before initBody
 * runs, and initBody reads the section's book list and splits it between the two areas. Taps on
 * either area go to the shared onBookListener inherited from the base holder, together with the
 * whole section bean.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.DefaultAdapter;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.prinelio.friendread.OnBookListener;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.BookStackBean;
import com.prinelio.friendread.mvp.ui.adapter.BaseBookInfoAdapter;
import com.prinelio.friendread.utils.ImageLoadUtils;
import com.prinelio.friendread.widget.NoScrollGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class TypeBookStackAHolder extends BaseTypeBookStackHolder {

    /**
     * Static, so the layout id can be read before any holder instance exists.
     */
    public static int getLayoutId() {
        return R.layout.item_type_bookstack_a;
    }

    @BindView(R.id.iv_book_icon)
    ImageView ivBookIcon;
    @BindView(R.id.iv_flag_type_hear)
    ImageView ivFlagTypeHear;
    @BindView(R.id.tv_book_name)
    TextView tvBookName;
    @BindView(R.id.tv_book_details)
    TextView tvBookDetails;
    @BindView(R.id.tv_book_author)
    TextView tvBookAuthor;
    @BindView(R.id.tv_book_content_type)
    QMUIRoundButton tvBookContentType;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.layout_book)
    ConstraintLayout layoutBook;

    public TypeBookStackAHolder(View itemView, OnBookListener onBookListener) {
        super(itemView, onBookListener);
    }

    @Override
    public void initBody(final BookStackBean dataBean, int positions) {
        final List<BookInfoBean> bookInfoBeans = dataBean.getBookInfoBeans();
        List<BookInfoBean> list = new ArrayList<>();
        // A null or empty list skips the header block, so the header views and layoutBook's click
        // listener are not touched on that bind, and the grid receives an empty list.
        if (bookInfoBeans != null && bookInfoBeans.size() > 0) {
            BookInfoBean bookInfoBean = bookInfoBeans.get(0);
            String book_images = bookInfoBean.getBook_images();
            ImageLoadUtils.loadBookCover(book_images, ivBookIcon, ivBookIcon.getContext());
            tvBookName.setText(bookInfoBean.getBook_name());
            tvBookAuthor.setText(bookInfoBean.getBook_author());
            tvBookContentType.setText(bookInfoBean.getBook_category());
            tvBookDetails.setText(bookInfoBean.getBook_introduction());

            // The listener reads index 0 from the captured list at click time and passes the
            // section bean along with the book; without a listener set, the tap does nothing.
            layoutBook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onBookListener != null) {
                        onBookListener.onBookOpen(bookInfoBeans.get(0),dataBean);
                    }
                }
            });
            // Every book after the first goes to the grid. With five books, index 0 fills the
            // header and indices 1 to 4 become four grid cells. subList is only a view, so addAll
            // copies its elements into list.
            if (bookInfoBeans.size() > 1) {
                list.addAll(bookInfoBeans.subList(1, bookInfoBeans.size()));
            }
        }
        // A new layout manager and adapter are created on every bind and replace the ones from the
        // previous bind of this holder.
        rvData.setLayoutManager(new NoScrollGridLayoutManager(rvData.getContext(), 4, false));
        DefaultAdapter adapter = new BaseBookInfoAdapter(list);
        rvData.setAdapter(adapter);
        // The cast gives the lambda a typed BookInfoBean parameter. Grid taps report the tapped
        // book with the same section bean as the header tap.
        adapter.setOnItemClickListener((DefaultAdapter.OnRecyclerViewItemClickListener<BookInfoBean>) (view, viewType, data, position) -> {
            if (onBookListener != null) {
                onBookListener.onBookOpen(data,dataBean);
            }
        });
    }
}
