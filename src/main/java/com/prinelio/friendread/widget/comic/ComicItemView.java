/*
 * Shows one comic page image in a list item: load hands a URL and target size to ImageLoader2 with
 * this view as callback, showing a text placeholder until onLoaded hides it or error swaps it for
 * an error panel. The error panel is inflated from a ViewStub on the first failure, and its button
 * retries the last URL. A main-thread handler holds ErrorTask, which is removed on success, on
 * error and on detach.
 */
package com.prinelio.friendread.widget.comic;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qigou.reader.R;
import com.prinelio.friendread.imagecache.ImageLoader2;

public class ComicItemView extends FrameLayout implements ImageLoader2.ImageLoadCallback {

    private TextView preloadView;
    private ImageView imageView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ComicItemView.ErrorTask errorTask;
    private RelativeLayout errorLayout;
    /**
     * Passed to ImageLoader2 on each load; both stay 0 until setImageSize is called, so set them
     * before load.
     */
    private int imageWidth, imageHeight;
    /**
     * Last URL given to load, reused by the retry button.
     */
    private String imageUrl;


    public ComicItemView(@NonNull Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        errorTask = new ComicItemView.ErrorTask();
        LayoutInflater.from(getContext()).inflate(R.layout.layout_bind_comic_view, this, true);
        preloadView = findViewById(R.id.comic_view_preload_view);
        imageView = findViewById(R.id.comic_view_show_view);
    }

    /**
     * 重新加载
     *
     * @return ComicItemView
     */
    private ComicItemView reload() {
        // An empty or null URL skips the reload and leaves the view as it is.
        if (!TextUtils.isEmpty(imageUrl)) {
            load(imageUrl);
        }
        return this;
    }

    /**
     * 取消错误任务
     */
    private void cancelErrorTask() {
        handler.removeCallbacks(errorTask);
    }


    public ComicItemView setImageSize(int width, int height) {
        this.imageHeight = height;
        this.imageWidth = width;
        return this;
    }

    public ComicItemView setLayoutSize(int width, int height) {
        setLayoutParams(new RecyclerView.LayoutParams(width, height));
        return this;
    }

    @Override
    public void error() {
        cancelErrorTask();
        LoadState result = LoadState.error;
        //加载失败
        errorLayout = ensureErrorLayout();
        preloadView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelErrorTask();
    }

    private RelativeLayout ensureErrorLayout() {
        // ViewStub.inflate can run only once, as the stub replaces itself in the hierarchy; the
        // null check keeps a second call from reaching it.
        if (errorLayout == null) {
            View errorView = ((ViewStub) findViewById(R.id.comic_view_view_stub)).inflate();
            errorLayout = errorView.findViewById(R.id.comic_view_error_layout);
            errorView.findViewById(R.id.bind_comic_view_error_btn)
                    .setOnClickListener(view -> {
                        errorLayout.setVisibility(View.GONE);
                        // The error layout is hidden before the reload; load then shows the
                        // preload label again.
                        reload();
                    });
        }
        return errorLayout;
    }

    public ComicItemView showLoading(int pos) {
        // Only sets the text; visibility is left to load or showLocked. pos is shown as given, so
        // callers pass the page number they want displayed.
        preloadView.setText(String.format("第%d页\n图片加载中…", pos));
        return this;
    }

    public ComicItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ComicItemView showLocked() {
        // Reuses the placeholder for the locked message and hides any error panel; no image
        // request is made.
        preloadView.setVisibility(VISIBLE);
        if (errorLayout != null) {
            errorLayout.setVisibility(GONE);
        }
        preloadView.setText("本章节被锁定，请选购买");
        return this;
    }

    public ComicItemView load(String s) {
        // The error panel is hidden and the placeholder shown before the request, so every request
        // starts from the loading look.
        if (errorLayout != null) {
            errorLayout.setVisibility(GONE);
        }
        preloadView.setVisibility(VISIBLE);
        LoadState result = LoadState.preload;
        this.imageUrl = s;
        ImageLoader2.load(getContext(), s, imageWidth, imageHeight, imageView, this);
        return this;
    }

    // 加载成功
    @Override
    public void onLoaded(Bitmap resource) {
        cancelErrorTask();
        LoadState result = LoadState.load;
        preloadView.setVisibility(GONE);
        if (errorLayout != null) {
            errorLayout.setVisibility(GONE);
        }
    }

    private class ErrorTask implements Runnable {
        @Override
        public void run() {
            error();
        }
    }

    private enum LoadState {
        preload, load, error
    }

}
