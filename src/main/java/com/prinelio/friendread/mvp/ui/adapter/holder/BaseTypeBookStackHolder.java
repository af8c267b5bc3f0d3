/*
 * Base holder for a book-stack section. setData draws a shared header, a title plus an optional
 * operation button, and then hands the body to a subclass through initBody. The listener passed in
 * serves both the header button and the subclass bodies. It may be null, in which case clicks do
 * nothing. Subclass layouts must contain tv_title and tv_operation, since setHead looks them up by
 * id.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qigou.reader.R;
import com.prinelio.friendread.OnBookListener;
import com.prinelio.friendread.bean.BookStackBean;

public abstract class BaseTypeBookStackHolder extends BaseVHolder<BookStackBean> {

    /**
     * Package-visible so subclasses in this package can call it from their own click handlers.
     */
    OnBookListener onBookListener;

    public BaseTypeBookStackHolder(View itemView, OnBookListener onBookListener) {
        super(itemView);
        ButterKnife.bind(this, this.itemView);
        this.onBookListener = onBookListener;
    }

    /**
     * Places the drawable in the right-hand slot, and a res of 0 removes every compound drawable.
     * Bounds are set from the drawable's minimum size because setCompoundDrawables draws nothing
     * without bounds.
     */
    private void setLeftIcon(int res, TextView tv) {
        if (res==0) {
            tv.setCompoundDrawables(null, null, null, null);
            return;
        }
        Drawable drawable = tv.getContext().getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
    }

    public OnBookListener getOnBookListener() {
        return onBookListener;
    }

    public void setHead(BookStackBean data, int position) {
        TextView tvTitle = this.itemView.findViewById(R.id.tv_title);
        TextView tvOperation = this.itemView.findViewById(R.id.tv_operation);

        tvTitle.setText(data.getRecommend_name());
        //0:图书堆叠无功能 头部无操作按钮。 1：图书堆叠图书换一换“刷新按钮” 2:图书堆叠更多功能 3:图书堆叠限免功能，头部展示当日限免标志;
        int operation = data.getRecommend_operation();
        // Returns before any click listener is attached when the section has no operation.
        if (operation == BookStackBean.TYPE_OPERATION_NO) {
            tvOperation.setVisibility(View.GONE);
            return;
        }
        tvOperation.setVisibility(View.VISIBLE);
        switch (operation) {
            case BookStackBean.TYPE_OPERATION_REFRESH:
                tvOperation.setText("换一换");
                setLeftIcon(R.mipmap.ic_refresh,tvOperation);
                break;
            case BookStackBean.TYPE_OPERATION_MORE:
                tvOperation.setText("更多");
                setLeftIcon(R.mipmap.ic_book_recomment_common_right_in, tvOperation);
                break;
            // Clears the icon, since a recycled view may still show one from an earlier binding.
            case BookStackBean.TYPE_OPERATION_LIMIT:
                setLeftIcon(0, tvOperation);
                tvOperation.setText("当天限免");
                break;
        }
        // Every non-zero operation reaches this point, including a value that matches no case and
        // so keeps the previous text. Each of them reports the whole bean through the same
        // onStackChange call.
        tvOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBookListener!=null){
                    onBookListener.onStackChange(data);
                }
            }
        });
    }

    @Override
    public void setData(BookStackBean data, int position) {
        setHead(data, position);
        initBody(data, position);
    }
    protected abstract void initBody(BookStackBean data, int position);


}
