/*
 * Builds a vertical comic reader screen in code: a full-size ComicRecyclerView, a page indicator
 * in the bottom-right corner and a purchase panel along the bottom, added in that order so the
 * later two draw over the list. Callers supply a ComicViewAdapter through setAdapter and listeners
 * through the chained setters. The list's scroll listener refreshes the page text when scrolling
 * stops and asks for more data near the end; the purchase panel is rebuilt from its own values
 * each time it is shown. createNavBar returns a bottom bar that the caller adds itself.
 */
package com.prinelio.friendread.widget.comic;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qigou.reader.R;
import com.prinelio.friendread.utils.RecyclerUtils;
import com.prinelio.friendread.widget.ColorIndicatorView;
import com.prinelio.friendread.widget.ShadowTextView;

import java.util.List;

import com.talriren.reader.util.DisplayUtils;

public class ComicViewLayout extends RelativeLayout {

    private ComicRecyclerView recyclerView;
    private LinearLayout pageIndicatorLayout;
    private BuyComicPartView buyPanel;
    private TextView pageCountText;

    private OnMenuClickListener menuListener;
    /**
     * Called from the scroll listener; when null, scrolling near the end asks for nothing.
     */
    private OnLoadMoreListener loadMoreListener;

    private static final String[] navLabels = {"上一话", "目录", "下一话"};
    /**
     * createNavBar reads only the first entry.
     */
    private static final int[] navColors = {Color.parseColor("#FF131313"), R.color.gray_ff99};

    public ComicViewLayout(Context context) {
        super(context);
        initViews();
    }

    /**
     * Added last and kept hidden until setBuyPanelVisible(true).
     */
    private BuyComicPartView createBuyPanel() {
        BuyComicPartView view = new BuyComicPartView(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        view.setLayoutParams(params);
        return view;
    }

    private ComicRecyclerView createRecyclerView() {
        ComicRecyclerView view = new ComicRecyclerView(getContext());
        // LinearLayoutManager defaults to vertical, which the dy checks in the scroll listener
        // rely on.
        view.setLayoutManager(new LinearLayoutManager(getContext()));
        view.setLayoutParams(new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    private LinearLayout createPageIndicator() {
        LinearLayout indicator = new LinearLayout(getContext());
        LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        params.addRule(ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        indicator.setGravity(Gravity.CENTER_VERTICAL);
        // 3 dp of horizontal padding, reused as the left margin of the two views after the page
        // text.
        int padding = DisplayUtils.dipToPx(getContext(), 3);
        indicator.setPadding(padding, 0, padding, 0);
        indicator.setLayoutParams(params);
        indicator.setBackgroundResource(R.drawable.shape_time_tip);

        // Must stay the first child: setPageInfo reads child 0 as the page text view.
        pageCountText = createPageText("0/0", 0);
        indicator.addView(pageCountText);

        TextView showVoiceText = new ShadowTextView(getContext());
        showVoiceText.setTextSize(14);
        showVoiceText.setTextColor(Color.parseColor("#FFFFFFFF"));
        // -2 is WRAP_CONTENT for both dimensions.
        LinearLayout.LayoutParams voiceTextParams = new LinearLayout.LayoutParams(-2, -2);
        voiceTextParams.leftMargin = padding;
        indicator.addView(showVoiceText, voiceTextParams);

        LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams(
                DisplayUtils.dipToPx(getContext(), 23),
                DisplayUtils.dipToPx(getContext(), 11));
        indicatorParams.leftMargin = padding;
        ColorIndicatorView voiceIndicator = new ColorIndicatorView(getContext());
        voiceIndicator.setColor(Color.WHITE);
        indicator.addView(voiceIndicator, indicatorParams);

        return indicator;
    }

    private void initViews() {

        // RelativeLayout draws later children on top, so adding the list first keeps the indicator
        // and buy panel visible over it.
        recyclerView = createRecyclerView();
        addScrollListener();
        addView(recyclerView);

        pageIndicatorLayout = createPageIndicator();
        addView(pageIndicatorLayout);

        buyPanel = createBuyPanel();
        addView(buyPanel);
        // A GONE panel takes no touches, so the list gets the bottom area until the panel is
        // shown.
        buyPanel.setVisibility(GONE);
    }

    private void addScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The displayed count is getItemCount() - 1, so 10 items with the fourth at
                    // the top show 4/9.
                    if (recyclerView.getAdapter() != null)
                        setPageText(getCurrentPosition(), recyclerView.getAdapter().getItemCount() - 1);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    if (dy > 0) {
                        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        int position = manager.findLastCompletelyVisibleItemPosition();
                        // Fires when, during a downward scroll, the second-to-last item is the
                        // last fully visible one: with 20 items that is index 18. The check
                        // repeats on each scroll callback while that holds, so onLoadMore may be
                        // called more than once for the same position.
                        if (position == manager.getItemCount() - 2) {
                            if (loadMoreListener != null) {
                                loadMoreListener.onLoadMore();
                            }
                        }
                    }
                }
            }
        });
    }

    public ComicViewLayout setBuyPanelVisible(boolean show) {
        if (show) {
            // The panel reads its prices, mode and balance here, so they must be set through
            // getBuyPanel() before showing it.
            buyPanel.updateView();
            buyPanel.setVisibility(VISIBLE);
        } else {
            buyPanel.setVisibility(GONE);
        }
        return this;
    }

    public BuyComicPartView getBuyPanel() {
        return buyPanel;
    }

    private TextView createPageText(String text, int marginStart) {
        TextView view = new TextView(getContext());
        view.setTextColor(Color.parseColor("#FFFFFFFF"));
        view.setText(text);
        view.setTextSize(14);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = marginStart;
        view.setLayoutParams(params);
        return view;
    }

    public ComicViewLayout setPageIndicatorVisible(boolean show) {
        pageIndicatorLayout.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    public ComicViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ComicViewLayout setPageText(int position, int itemCount) {
        pageCountText.setText(new StringBuffer().append(position).append("/").append(itemCount));
        return this;
    }

    /**
     * Returns a 1-based index of the first visible item; with none visible
     * findFirstVisibleItemPosition gives -1 (NO_POSITION), so the result is 0, and any other
     * layout manager also gives 0.
     */
    public int getCurrentPosition() {
        return recyclerView.getLayoutManager() instanceof LinearLayoutManager ?
                ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() + 1 : 0;
    }

    public LinearLayout createNavBar() {
        LinearLayout navBar = new LinearLayout(getContext());
        int navHeight = DisplayUtils.dipToPx(getContext(), 54);
        // Each label gets width 0 and weight 1, so the three share the bar's width equally.
        for (int i = 0; i < navLabels.length; i++) {
            TextView tv = new TextView(getContext());
            tv.setLayoutParams(new LinearLayout.LayoutParams(
                    0, navHeight,
                    1.0F));
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(15);
            tv.setText(navLabels[i]);
            tv.setTextColor(navColors[0]);
            navBar.addView(tv);
            Menu key;
            // Index 0 maps to front, 2 to next, and 1 or any other index to menu; key is assigned
            // once per pass, so the click lambda can capture it.
            switch (i) {
                case 0:
                    key = Menu.front;
                    break;
                case 1:
                default:
                    key = Menu.menu;
                    break;
                case 2:
                    key = Menu.next;
                    break;
            }
            tv.setOnClickListener(view -> {
                if (menuListener != null) {
                    menuListener.onMenuClick(key);
                }
            });

        }
        // The bottom-alignment rule only takes effect when the bar's parent is a RelativeLayout.
        LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                navHeight);
        params.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        navBar.setLayoutParams(params);
        navBar.setBackground(new ColorDrawable(Color.parseColor("#ffffff")));

        return navBar;
    }

    public ComicViewLayout setPageInfo(int page, int pageCount) {
        // Same text view as setPageText, reached by child position instead of the field.
        TextView tv = (TextView) pageIndicatorLayout.getChildAt(0);
        tv.setText(new StringBuffer().append(page).append("/").append(pageCount));
        return this;
    }

    public ComicViewLayout setAdapter(RecyclerView.ItemDecoration decoration, ComicViewAdapter adapter) {
        // Decorations accumulate over calls; only the adapter is replaced each time.
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
        recyclerView.setAdapter(adapter);
        return this;
    }

    public ComicViewLayout setMenuListener(OnMenuClickListener menuListener) {
        this.menuListener = menuListener;
        return this;
    }

    public ComicViewLayout setBuyListener(BuyComicPartView.OnBuyListener buyListener) {
        this.buyPanel.setBuyListener(buyListener);
        return this;
    }

    public ComicViewLayout scrollPage(boolean front) {
        // A missing or empty adapter leaves the list untouched.
        if (recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() <= 0) {
            return this;
        }
        // Moves a fixed 800 px up for front and down otherwise, then refreshes the indicator at
        // once from the new first visible item.
        recyclerView.scrollBy(0, front ? -800 : 800);
        setPageText(getCurrentPosition(), recyclerView.getAdapter().getItemCount() - 1);
        return this;
    }

    public void scrollToPosition(int position) {
        // Delegated to RecyclerUtils; the page indicator is not refreshed here.
        RecyclerUtils.scrollToPosition(recyclerView, position);
    }

    public ComicViewLayout setZoneClickListener(ComicRecyclerView.OnZoneClickListener listener) {
        recyclerView.setZoneClickListener(listener);
        return this;
    }

    public ComicViewLayout setLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnMenuClickListener {
        void onMenuClick(Menu key);
    }

    public enum Menu {
        front, menu, next
    }

    /**
     * Subclasses implement convertView; convert fetches the ComicItemView from the holder and
     * forwards it with the adapter position and item.
     */
    public static abstract class ComicViewAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

        public ComicViewAdapter(@Nullable List<T> data) {
            // Every item uses item_comic_view, and convert expects a ComicItemView with id
            // item_comic_view inside it.
            super(R.layout.item_comic_view, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            ComicItemView view = helper.getView(R.id.item_comic_view);
            convertView(helper.getAdapterPosition(), view, item);
        }

        public abstract void convertView(int pos, ComicItemView itemView, T item);

    }

}
