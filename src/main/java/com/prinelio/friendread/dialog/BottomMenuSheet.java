/*
 * Lists TtemData rows in a QMUI bottom sheet. The constructor sets the layout, binds views, stores
 * the data and builds the adapter immediately. The builder collects items with an optional text
 * color and passes its list and listener to the sheet. Tapping a row dismisses the sheet before
 * forwarding to the listener, and the cancel label just dismisses.
 */
package com.prinelio.friendread.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.prinelio.friendread.widget.ColorDividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class BottomMenuSheet extends QMUIBottomSheet {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    /**
     * Rows to show; the same list object the builder filled.
     */
    List<TtemData> data;
    BaseQuickAdapter<TtemData, BaseViewHolder> adapter;
    BaseQuickAdapter.OnItemClickListener onItemClickListener;
    private void initViews() {
        adapter = new BaseQuickAdapter<BottomMenuSheet.TtemData, BaseViewHolder>(R.layout.dialog_bottom_sheet_list_item, data) {
            @Override
            protected void convert(BaseViewHolder helper, TtemData item) {
                helper.setText(R.id.tv_content, item.item.toString());
                // A colorId of 0 keeps the layout's text color; any other value is used as the
                // text color.
                if(item.colorId!=0)
                    helper.setTextColor(R.id.tv_content,item.colorId);
            }
        };
        rvContent.setLayoutManager(new LinearLayoutManager(this.getContext()));
        rvContent.addItemDecoration(new ColorDividerDecoration(0, "#E4E6F0", 1, 0, 0));
        adapter.bindToRecyclerView(rvContent);
        // The list is fixed, so load-more is turned off.
        adapter.setEnableLoadMore(false);
        // The sheet is dismissed before the outer listener, which may be null, runs.
        adapter.setOnItemClickListener((conadapter, view, position) -> {
            dismiss();
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(conadapter, view, position);
        });

    }

    @OnClick({R.id.tv_cancel})
    public void onViewClicked() {
        dismiss();
    }

    public BottomMenuSheet(Context context, List<TtemData> data) {
        super(context);
        this.setContentView(R.layout.dialog_bottom_sheet_list);
        ButterKnife.bind(this);
        // The context is cast to Activity, so any other context type throws ClassCastException
        // here.
        setOwnerActivity((Activity) context);
        // data must be assigned before initViews, which builds the adapter from it.
        this.data = data;
        initViews();
    }

    public static class BottomMenuSheetBuilder {
        private Context mContext;
        private List<TtemData> mData;
        BaseQuickAdapter.OnItemClickListener onItemClickListener;
        private BottomMenuSheet mBottomMenuSheet;

        public<T> BottomMenuSheetBuilder addItem(T item) {
            TtemData data = new TtemData<T>(item, 0);
            // Added with color 0, so the row keeps the layout's text color.
            mData.add(data);
            return this;
        }
        public<T> BottomMenuSheetBuilder addItem(T item,int color) {
            TtemData data = new TtemData<T>(item, color);
            mData.add(data);
            return this;
        }
        public BottomMenuSheetBuilder(Context mContext) {
            this.mContext = mContext;
            mData = new ArrayList<>();
        }
        /**
         * The builder's own list is handed over, not a copy, so it is shared with the sheet.
         */
        public BottomMenuSheet build() {
            mBottomMenuSheet = new BottomMenuSheet(mContext, mData);
            mBottomMenuSheet.setOnItemClickListener(onItemClickListener);
            return mBottomMenuSheet;
        }

        /**
         * Returns the live list, so changes made through it affect the rows.
         */
        public List<TtemData> getmData() {
            return mData;
        }

        public BottomMenuSheetBuilder setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
            return this;
        }
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Pairs a row item, shown through its toString(), with a text color where 0 means no override.
     */
    public static class TtemData<T> {
        int colorId;
        public T getItem() {
            return item;
        }

        T item;

        public TtemData(T item,int colorId) {
            this.item = item;
            this.colorId=colorId;
        }
    }
}
