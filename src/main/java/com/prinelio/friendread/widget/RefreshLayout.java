/*
 * Adds each status view as an extra child the first time it is needed, and switches states by
 * setting the visibility of every child in show. Status views are told apart from content by
 * identity against the three fields, so any child that is not one of them counts as content.
 */
package com.prinelio.friendread.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qigou.reader.R;

/**
 * Status container around a list: it shows its own children (the content), or in their place a
 * loading spinner, an empty notice, or an error notice that calls the reload listener when tapped.
 */
public class RefreshLayout extends FrameLayout {

    /** Called when the user taps the error notice to load again. */
    public interface OnReloadListener {
        void onReload();
    }

    /**
     * Created lazily; null until the matching show method first runs.
     */
    private View loadingView;
    private View emptyView;
    private View errorView;
    private OnReloadListener onReloadListener;

    public RefreshLayout(Context context) {
        super(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnReloadingListener(OnReloadListener listener) {
        this.onReloadListener = listener;
    }

    public void showContent() {
        show(null);
    }

    public void showLoading() {
        if (loadingView == null) {
            // The spinner keeps its own size, centred; the notices fill the layout, so a tap
            // anywhere on the error notice reloads.
            loadingView = addStatusView(new ProgressBar(getContext()), LayoutParams.WRAP_CONTENT);
        }
        show(loadingView);
    }

    /** Ends the loading state: the content comes back if the spinner was showing. */
    public void stopLoading() {
        // Only a visible spinner is replaced; if the empty or error view is already showing, or
        // loading never started, nothing changes, so a late stopLoading cannot hide an error.
        if (loadingView != null && loadingView.getVisibility() == VISIBLE) {
            showContent();
        }
    }

    public void showEmpty() {
        if (emptyView == null) {
            emptyView = addStatusView(createNotice(R.string.refresh_layout_empty), LayoutParams.MATCH_PARENT);
        }
        show(emptyView);
    }

    public void showError() {
        if (errorView == null) {
            errorView = addStatusView(createNotice(R.string.refresh_layout_error), LayoutParams.MATCH_PARENT);
            errorView.setOnClickListener(v -> {
                // Read at tap time, so a listener set after the first error still gets called;
                // with none set, the tap does nothing.
                if (onReloadListener != null) {
                    onReloadListener.onReload();
                }
            });
        }
        show(errorView);
    }

    private TextView createNotice(int textRes) {
        TextView notice = new TextView(getContext());
        notice.setText(textRes);
        notice.setGravity(Gravity.CENTER);
        return notice;
    }

    private View addStatusView(View view, int size) {
        // Width and height both take the same size value.
        LayoutParams params = new LayoutParams(size, size, Gravity.CENTER);
        // Added after the content children, so status views are drawn on top of them.
        addView(view, params);
        return view;
    }

    /** Shows the given status view alone, or with null the content children alone. */
    private void show(View status) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isStatus = child == loadingView || child == emptyView || child == errorView;
            // With status null every content child shows and every status view hides; otherwise
            // only the given status view shows and all content is GONE.
            boolean visible = status == null ? !isStatus : child == status;
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
