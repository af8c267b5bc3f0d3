/*
 * Binds a book-stack section as a horizontal strip of small ad banners, and reports an exposure
 * when a banner view is attached to the window. initBody keeps one adapter, one exposure listener
 * and one scroll helper per holder. It creates them on the first bind, and on later binds it
 * refreshes the adapter's list and the listener's recommend_id. On attach, OnExposureListener
 * reads the view's ADID_KEY tag and reports it through StatsReporter. An ATTACH_KEY tag blocks
 * repeat reports until the view detaches.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.qigou.reader.R;
import com.prinelio.friendread.OnBookListener;
import com.prinelio.friendread.analytics.StatsReporter;
import com.prinelio.friendread.bean.BookStackBean;
import com.prinelio.friendread.mvp.ui.adapter.SmallBanerAdAdapter;
import com.prinelio.friendread.widget.NoScrollLinearLayoutManager;
import com.prinelio.friendread.widget.SpaceItemDecoration;
import com.prinelio.friendread.widget.SpeedRecyclerView.ScaleScrollHelper;

public class TypeBookStackE1Holder extends BaseTypeBookStackHolder {
    public static int getLayoutId() {
        return R.layout.item_small_ad_banner;
    }
    @BindView(R.id.rv_data)
    RecyclerView rvData;

    public TypeBookStackE1Holder(View view, OnBookListener onBookListener) {
        super(view, onBookListener);
    }


    ScaleScrollHelper cardScaleHelper;
    SmallBanerAdAdapter baseBookInfoAdapter;
    @Override
    protected void initBody(BookStackBean bookStackBean, int position) {
        // A new layout manager is set on every bind. The decoration below is guarded instead,
        // because decorations accumulate and a recycled holder would otherwise add extra spacing
        // each time it is bound.
        rvData.setLayoutManager(new NoScrollLinearLayoutManager(rvData.getContext(), LinearLayoutManager.HORIZONTAL, false));
        if(rvData.getItemDecorationCount()<1) {
            rvData.addItemDecoration(new SpaceItemDecoration ((int)(rvData.getContext().getResources().getDimension((R.dimen.dp_15)))));
        }

        // The first bind builds the adapter from the bean's books. Later binds reuse it, replace
        // its contents in place and call notifyDataSetChanged, so the strip shows the new bean's
        // books.
        if(baseBookInfoAdapter==null){
            baseBookInfoAdapter = new SmallBanerAdAdapter(bookStackBean.getBookInfoBeans());
            rvData.setAdapter(baseBookInfoAdapter);
        }else {
            // Reattaches the retained adapter if the RecyclerView no longer has one.
            if(rvData.getAdapter()==null) {
                rvData.setAdapter(baseBookInfoAdapter);
            }
            baseBookInfoAdapter.getInfos().clear();
            baseBookInfoAdapter.getInfos().addAll(bookStackBean.getBookInfoBeans());
            baseBookInfoAdapter.notifyDataSetChanged();
        }
        // The exposure listener is created only on the first bind; later binds update its
        // recommend_id to that of the current BookStackBean.
        if (onExposureListener == null) {
            onExposureListener = getOnExposureListener(bookStackBean.getRecommend_id());
            baseBookInfoAdapter.setOnExposureListener(onExposureListener);

        } else {
            // recommend_id is private in the nested class but reachable from the outer class; the
            // int is turned into a string, so 42 becomes "42".
            onExposureListener.recommend_id = bookStackBean.getRecommend_id() + "";
        }
        // The scroll helper is attached only once, starting at position 0, so repeated binds never
        // attach it to rvData a second time.
        if (cardScaleHelper == null) {
            cardScaleHelper = new ScaleScrollHelper();
            cardScaleHelper.setPosition(0);
            cardScaleHelper.attach(rvData);
        }
        // Replaced on every bind so the lambda captures the current bookStackBean rather than the
        // one from an earlier bind.
        baseBookInfoAdapter.setOnItemClickListener(((view, position1, data, viewType) -> {
            if(onBookListener!=null){
                onBookListener.onBookOpen(data, bookStackBean);
            }
        }));
    }

    /**
     * No header is bound for this section type.
     */
    @Override
    public void setHead(BookStackBean bookStackBean, int position) {
    }






    OnExposureListener onExposureListener;
    private OnExposureListener getOnExposureListener(int recommend_id) {
        return new OnExposureListener(recommend_id + "");
    }

    /**
     * Both tag keys are negative ints used with View.setTag(int, Object). ATTACH_KEY marks a view
     * whose current attachment has already been reported.
     */
    public static class OnExposureListener implements  View.OnAttachStateChangeListener {
        public final static int ADID_KEY = -1000;
        public final static int ATTACH_KEY = -1001;
        private String recommend_id;

        public OnExposureListener(String recommend_id) {
            this.recommend_id = recommend_id;
        }

        /**
         * Reports nothing when the view carries no ad id. Otherwise it passes the id's string
         * form, with fixed extra arguments, to StatsReporter.
         */
        public void onReport(String recommend_id, Object adId) {
            if (adId == null)
                return;
            StatsReporter.getInstance().reportUserAction(recommend_id, adId.toString(), "1", null, "youdu");
        }




        @Override
        public void onViewAttachedToWindow(View v) {
            // Even when no ad id is found, ATTACH_KEY is still set, so that attachment is not
            // retried.
            if (v.getTag(ATTACH_KEY) == null) {
                onReport(recommend_id, v.getTag(ADID_KEY));
                v.setTag(ATTACH_KEY, true);
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // Clearing the mark lets the next attachment of the same view be reported again, for
            // example after it scrolls off and back on.
            v.setTag(ATTACH_KEY, null);
        }
    }
}
