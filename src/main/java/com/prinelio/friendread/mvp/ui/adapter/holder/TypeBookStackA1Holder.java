/*
 * Book-stack section that features the first book of the stack in a large card and lists the rest
 * in a two-column grid below it. The header is drawn by the base class. initBody fills the card
 * and rebuilds the grid adapter on every bind. Clicks on the card or on a grid item both go to
 * onBookOpen together with the whole stack bean, and they do nothing when the listener is null.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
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

public class TypeBookStackA1Holder extends BaseTypeBookStackHolder {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_operation)
    TextView tvOperation;
    @BindView(R.id.iv_book_icon)
    ImageView ivBookIcon;
    @BindView(R.id.iv_flag_type_hear)
    ImageView ivFlagTypeHear;
    @BindView(R.id.iv_new)
    ImageView ivNew;
    @BindView(R.id.cv_h1)
    CardView cvH1;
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



    public TypeBookStackA1Holder(View itemView, OnBookListener onBookListener) {
        super(itemView, onBookListener);
    }


    @Override
    protected void initBody(BookStackBean data, int position) {
        List<BookInfoBean> beans = data.getBookInfoBeans();
        List<BookInfoBean> list = new ArrayList<>();
        // With a null or empty list the card keeps whatever it showed before and the grid gets an
        // empty list.
        if (beans != null && beans.size() > 0) {
            BookInfoBean bookInfoBean = beans.get(0);
            ImageLoadUtils.loadBookCover(bookInfoBean.getBook_images(), ivBookIcon, ivBookIcon.getContext());
            tvBookName.setText(bookInfoBean.getBook_name());
            tvBookAuthor.setText(bookInfoBean.getBook_author());
            tvBookContentType.setText(bookInfoBean.getBook_category());
            tvBookDetails.setText(bookInfoBean.getBook_introduction());
            layoutBook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBookListener != null) {
                        onBookListener.onBookOpen(beans.get(0), data);
                    }
                }
            });
            // Skips the featured book. With five books the grid shows indices 1 to 4; with one
            // book, subList(1, 1) leaves the grid empty.
            list.addAll(beans.subList(1, beans.size()));
        }
        rvData.setLayoutManager(new NoScrollGridLayoutManager(rvData.getContext(), 2, false));
        // The decoration is added only once per RecyclerView, because holders are rebound and each
        // extra decoration would add its spacing again.
        if(rvData.getItemDecorationCount()<1){
            rvData.addItemDecoration(new GridSpacingItemDecoration(2,(int)rvData.getContext().getResources().getDimension(R.dimen.dp_15),true));
        }
        // A new adapter is made on every bind, so the grid always reflects the current bean.
        BaseBookInfoAdapter adapter = new BaseBookInfoAdapter(list,R.layout.item_type_bookstack_g2_bookinfo);
        rvData.setAdapter(adapter);
        adapter.setOnItemClickListener((view, viewType, bean, position1) -> {
            if (onBookListener != null) {
                onBookListener.onBookOpen(bean, data);
            }
        });
    }

    /**
     * This layout must hold the header ids read by the base class as well as the ones bound here.
     */
    public static int getLayoutId() {
        return R.layout.item_type_bookstack_a1;
    }
}
