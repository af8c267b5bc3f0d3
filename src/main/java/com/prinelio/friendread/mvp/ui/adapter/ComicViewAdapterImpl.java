/*
 * Binds comic page data to ComicItemView rows in a ComicViewLayout. Each page's height is scaled
 * from its stored width and height so the image fills the screen width. The page then either loads
 * its image or shows a locked state. Unless canRead is true, only the first page loads. setCanRead
 * only stores the flag, so notifyCanRead must be called afterwards to redraw the pages.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.prinelio.friendread.bean.ComicPartContentBean;
import com.prinelio.friendread.widget.comic.ComicItemView;
import com.prinelio.friendread.widget.comic.ComicViewLayout;

import java.util.List;

public class ComicViewAdapterImpl extends ComicViewLayout.ComicViewAdapter<ComicPartContentBean> {

    private static final String TAG = "ComicViewAdapterImpl";

    private boolean canRead;

    public ComicViewAdapterImpl(@Nullable List<ComicPartContentBean> data) {
        super(data);
    }

    private int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public boolean isCanRead() {
        return canRead;
    }

    public ComicViewAdapterImpl notifyCanRead() {
        // With no pages there is nothing to redraw, so the refresh is skipped.
        if (getData().size()>0){
            Log.i(TAG," notifyCanRead "+canRead);
            notifyDataSetChanged();
        }
        return this;
    }


    public ComicViewAdapterImpl setCanRead(boolean canRead) {
        this.canRead = canRead;
        return this;
    }

    @Override
    public void convertView(int position, ComicItemView itemView, ComicPartContentBean comicPartContent) {
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        if (!TextUtils.isEmpty(comicPartContent.getHeight()) && !TextUtils.isEmpty(comicPartContent.getWidth())) {
            // Example: with a screen width of 1080, a page width of "800" and a height of "1200"
            // give 1080 × 1.5 = 1620 px. A non-numeric width or height makes Float.valueOf throw
            // NumberFormatException.
            height = (int) (getWidth(itemView.getContext()) * (Float.valueOf(comicPartContent.getHeight()) / Float.valueOf(comicPartContent.getWidth())));
        }

        Log.i(TAG, " height" + height);

        // An unknown height is passed on as Integer.MIN_VALUE
        itemView
                .setLayoutSize(LinearLayout.LayoutParams.MATCH_PARENT, height)
                .setImageSize(getWidth(itemView.getContext()), height == ViewGroup.LayoutParams.WRAP_CONTENT ? Integer.MIN_VALUE : height);

        // True when canRead is set or the position is 0, so the first page loads in either case.
        boolean singer = !canRead && position > 0 ? false : true;
        if (singer) {
            // The index string must parse as an int, or Integer.valueOf throws.
            itemView.showLoading(Integer.valueOf(comicPartContent.getIndex()));
            // A non-empty local file path is used before the remote path.
            itemView.load(TextUtils.isEmpty(comicPartContent.getLocalUrl()) ? comicPartContent.getPath() : comicPartContent.getLocalUrl());
        } else {
            itemView
                    .showLocked();
        }
    }
}
