/*
 * Shows a bottom-anchored dialog whose content view slides up and fades in when shown, and slides
 * down and fades out before the window is really dismissed. Every setContentView overload records
 * the view in mContentView, which both animations act on. mIsAnimating is set only by the closing
 * animation, so dismiss calls made while it runs are ignored. BottomListSheetBuilder collects
 * items, a title, a layout mode, an optional adapter and a click listener. Its build() inflates a
 * list layout, wires a RecyclerView and hands the root view to a new dialog. Tapping the cancel
 * label or any row dismisses that dialog first.
 */
package com.prinelio.friendread.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.qigou.reader.R;
import com.qmuiteam.qmui.QMUILog;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.prinelio.friendread.widget.ColorDividerDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用 {@link BookCacheMenuSheet.BottomListSheetBuilder}
 */
public class BookCacheMenuSheet extends Dialog {
    /**
     * Used only as the tag of the warning logged when the final dismiss throws.
     */
    private static final String TAG = "QMUIBottomSheet";
    private View mContentView;

    /**
     * True from the start to the end of the closing animation; dismiss() checks it so a second
     * call does not restart the slide-down.
     */
    private boolean mIsAnimating = false;
    /**
     * Length in milliseconds of both the opening and the closing animation set.
     */
    private static final int mAnimationDuration = 200;

    /**
     * Called from show() right after the opening animation is started.
     */
    private QMUIBottomSheet.OnBottomSheetShowListener mOnBottomSheetShowListener;

    public BookCacheMenuSheet(Context context) {
        // Uses the QMUI bottom sheet theme from resources for the window style.
        super(context, R.style.QMUI_BottomSheet);
    }

    /**
     * Moves the content down by its own height while fading it from 1 to 0 over 200 ms. The real
     * Dialog.dismiss runs only after the animation ends, so the window stays until the content is
     * out of sight.
     */
    private void animateDown() {
        if (mContentView == null) {
            return;
        }
        //RELATIVE_TO_SELF 相对于自身
        TranslateAnimation translateAnimation;
        final AlphaAnimation alphaAnimation;
        // X stays at 0; Y goes from 0 to 1 relative to the view itself, so it ends one full view
        // height lower.
        translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        alphaAnimation = new AlphaAnimation(1f,0f);

        // Passing true makes the set's interpolator apply to both child animations.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(mAnimationDuration);
        // fillAfter keeps the view in its moved, transparent end state instead of snapping back
        // while the dismiss is still pending.
        animationSet.setFillAfter(true);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIsAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mIsAnimating = false;
                // Posting runs the dismissal from the view's message queue after this callback has
                // returned, not inside it.
                mContentView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Calls Dialog.dismiss directly, skipping this class's override, which
                            // would start another closing animation.
                            com.prinelio.friendread.dialog.BookCacheMenuSheet.super.dismiss();
                        } catch (Exception e) {
                            // A failure is only logged with its stack trace and is not rethrown.
                            QMUILog.w(TAG, "dismiss error\n" + Log.getStackTraceString(e));
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mContentView.startAnimation(animationSet);
    }

    /**
     * Mirrors animateDown: Y goes from 1 to 0 of the view's height and alpha from 0 to 1. It has
     * no listener, so it never changes mIsAnimating.
     */
    private void animateUp() {
        if (mContentView == null) {
            return;
        }
        TranslateAnimation translateAnimation;
        AlphaAnimation alphaAnimation;
        translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        alphaAnimation = new AlphaAnimation(0f, 1f);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(mAnimationDuration);
        animationSet.setFillAfter(true);
        mContentView.startAnimation(animationSet);
    }

    @Override
    public void dismiss() {
        // While the close animation runs, further dismiss calls are dropped.
        if (mIsAnimating) {
            return;
        }
        animateDown();
    }

    /**
     * Returns null until one of the setContentView overloads has been called.
     */
    public View getContentView() {

        return mContentView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removing the decor view padding lets the content reach the window edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        //WRAP_CONTENT：大小将根据视图容器内的内容而调整大小。
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Anchors the window to the bottom edge, centered across.
        attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        int screenWidth = QMUIDisplayHelper.getScreenWidth(getContext());
        int screenHeight = QMUIDisplayHelper.getScreenHeight(getContext());
        // Width is the shorter screen side, so portrait 1080x1920 gives 1080 and landscape
        // 1920x1080 also gives 1080.
        attributes.width = screenWidth < screenHeight ? screenWidth : screenHeight;
        getWindow().setAttributes(attributes);
        //点击空白处取消dialog
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflates with no parent, so the layout's root layout_ attributes are not applied. The
        // view is still stored for the animations.
        mContentView = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        super.setContentView(mContentView);
    }

    public void setOnBottomSheetShowListener(QMUIBottomSheet.OnBottomSheetShowListener onBottomSheetShowListener) {
        mOnBottomSheetShowListener = onBottomSheetShowListener;
    }

    @Override
    public void show() {
        // The window is shown first so the content view is attached when the slide-up starts.
        super.show();
        animateUp();
        if (mOnBottomSheetShowListener != null) {
            mOnBottomSheetShowListener.onShow();
        }
    }

    @Override
    public void setContentView(@NonNull View view, ViewGroup.LayoutParams params) {
        mContentView = view;
        super.setContentView(view, params);
    }

    @Override
    public void setContentView(@NonNull View view) {
        mContentView = view;
        super.setContentView(view);
    }

    /**
     * Builds a list sheet from items of type T; build() must come after all setters, since views
     * and adapter are created there.
     */
    public static class BottomListSheetBuilder<T> {
        /**
         * Rows show each item's toString() when the default adapter is used.
         */
        private List<T> itemData = new ArrayList<>();
        private String title;
        private Context mContext;
        /**
         * Selects 1 for a vertical list with dividers and 2 for a two-column grid with spacing;
         * any other value behaves like 1.
         */
        private int mode = 1;
        /**
         * Stays null unless setmAdapter is called, in which case getAdapter creates a default one
         * bound to itemRes.
         */
        private BaseQuickAdapter<T, ?> mAdapter;
        private int itemRes = R.layout.dialog_bottom_sheet_list_item;
        private OnItemClickListener<T> onItemClickListener;

        /**
         * Set by build(); the cancel and row click handlers read it at click time, so they reach
         * the dialog built last.
         */
        private BookCacheMenuSheet mDialog;

        public BottomListSheetBuilder(Context context) {
            mContext = context;
        }

        /**
         * Inflates the list layout and fills the title, cancel label and RecyclerView. It is
         * called from build() after mDialog is assigned.
         */
        private View buildViews() {
            View rootView = View.inflate(mContext, getContentViewLayoutId(), null);
            TextView tv_title = (TextView) rootView.findViewById(R.id.tv_title);
            TextView cancel = (TextView) rootView.findViewById(R.id.tv_cancel);
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_content);
            // A null or empty title shows empty text and hides the title view.
            tv_title.setText(TextUtils.isEmpty(title) ? "" : title);
            tv_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            cancel.setOnClickListener(v -> {
                mDialog.dismiss();
            });
            // Gives the cancel label a fixed hex color, overriding the layout's.
            cancel.setTextColor(Color.parseColor("#131313"));

            recyclerView.setLayoutManager(getLayoutManager(mode));
            recyclerView.addItemDecoration(getItemDecoration(mode));
            recyclerView.setAdapter(getAdapter());
            return rootView;
        }

        /**
         * Maps mode to a layout manager: 1 gives a linear list, 2 gives a grid of two spans, and
         * anything else gives a linear list.
         */
        private RecyclerView.LayoutManager getLayoutManager(int mode) {
            switch (mode) {
                case 1:
                    return new LinearLayoutManager(mContext);
                case 2:
                    return new GridLayoutManager(mContext, 2);
                default:
                    return new LinearLayoutManager(mContext);
            }
        }

        /**
         * Mode 2 uses two-column spacing of dp_12 with edges included; other modes draw a
         * one-pixel divider line between rows.
         */
        private RecyclerView.ItemDecoration getItemDecoration(int mode) {
            switch (mode) {
                case 1:
                    return new ColorDividerDecoration(0, "#E4E6F0", 1, 0, 0);
                case 2:
                    return new GridSpacingItemDecoration(2,
                            (int) mContext.getResources().getDimension(R.dimen.dp_12), true);
                default:
                    return new ColorDividerDecoration(0, "#E4E6F0", 1, 0, 0);

            }
        }

        /**
         * A default adapter binds item.toString() into tv_content of itemRes. A supplied adapter
         * keeps its own binding but still receives itemData and this click handler, which replaces
         * any it had.
         */
        private BaseQuickAdapter getAdapter() {
            if (mAdapter == null) {
                mAdapter = new BaseQuickAdapter<T, BaseViewHolder>(itemRes, itemData) {
                    @Override
                    protected void convert(BaseViewHolder helper, T item) {
                        helper.setText(R.id.tv_content, item.toString());
                    }
                };
            }
            mAdapter.setNewData(itemData);
            // The dialog is dismissed before the listener runs; the position indexes itemData.
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                mDialog.dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(itemData.get(position), position, adapter);
                }
            });
            return mAdapter;
        }

        private int getContentViewLayoutId() {
            return R.layout.dialog_bottom_sheet_list;
        }

        /**
         * Appends one item and returns the builder for chaining.
         */
        public BottomListSheetBuilder addItem(T item) {
            itemData.add(item);
            return this;
        }

        /**
         * Appends every element of the list in order; a null list throws NullPointerException from
         * addAll.
         */
        public BottomListSheetBuilder addItem(List<T> items) {
            itemData.addAll(items);
            return this;
        }

        /**
         * Resolves the string resource at once with mContext.
         */
        public BottomListSheetBuilder setTitle(int title) {
            this.title = mContext.getResources().getString(title);
            return this;
        }

        public BottomListSheetBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public BottomListSheetBuilder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        /**
         * Must be called before build() to take effect; otherwise the default adapter is created.
         */
        public BottomListSheetBuilder setmAdapter(BaseQuickAdapter adapter) {
            mAdapter = adapter;
            return this;
        }

        /**
         * Only used when getAdapter creates the default adapter.
         */
        public BottomListSheetBuilder setItemRes(int itemRes) {
            this.itemRes = itemRes;
            return this;
        }

        /**
         * Each call creates a fresh dialog and rebuilds the views, and mDialog then refers to the
         * newest one.
         */
        public BookCacheMenuSheet build() {
            mDialog = new BookCacheMenuSheet(mContext);
            View rootView = buildViews();
            // Width matches the window, which onCreate sizes to the shorter screen side; height
            // wraps the list.
            mDialog.setContentView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return mDialog;
        }

        public BottomListSheetBuilder setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
            return this;
        }

    }

    /**
     * Base holder with an empty convert method for subclasses to override.
     */
    public abstract static class MenuSheetHolder<T> extends BaseViewHolder {
        public MenuSheetHolder(View view) {
            super(view);
        }

        public void convert(T helper) {

        }

    }

    /**
     * Receives the clicked item, its position in the item list and the adapter that reported the
     * click.
     */
    public interface OnItemClickListener<T> {
        void onClick(T itemData, int position, RecyclerView.Adapter adapter);
    }
}
