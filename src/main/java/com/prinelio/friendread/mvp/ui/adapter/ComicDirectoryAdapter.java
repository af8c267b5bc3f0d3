/*
 * Lists comic chapters as a directory and tracks which chapter is current. Two values are kept in
 * step: currentIndex, a list position, and readPosition, a chapter number. notifyCurrentIndex
 * moves the highlight by redrawing the old and new rows, copies the new chapter's number into
 * readPosition and reports that chapter's title to the listener. setReadPosition finds the first
 * chapter with a given number and moves to it through notifyCurrentIndex. Each row shows its title
 * in red when current and white otherwise, a lock icon when the chapter can't be read, and a
 * divider on every row except the last.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qigou.reader.R;
import com.prinelio.friendread.bean.BookChapterBean;

import java.util.List;

public class ComicDirectoryAdapter extends BaseQuickAdapter<BookChapterBean, BaseViewHolder> {

    private int currentIndex=0;
    private int readPosition=1;
    private Listener listener;

    public ComicDirectoryAdapter(int layoutResId, @Nullable List<BookChapterBean> data) {
        super(layoutResId, data);
    }

    public BookChapterBean getCurrentChapter() {
        // Throws if the data list has no element at currentIndex, for example when the list is
        // empty.
        return getData().get(currentIndex);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getReadPosition() {
        return readPosition;
    }

    public ComicDirectoryAdapter notifyCurrentIndex(int currentIndex) {
        if (this.currentIndex != currentIndex) {
            int lastIndex = this.currentIndex;
            this.currentIndex = currentIndex;
            // Both rows are redrawn, so the old row loses the red title and the new row gains it.
            notifyItemChanged(lastIndex);
            notifyItemChanged(this.currentIndex);
            // readPosition holds the chapter's own number, not its list index.
            readPosition = getData().get(currentIndex).getNumberInt();
            if (listener != null) {
                listener.lockPart(getData().get(this.currentIndex).getTitle());
            }
        }
        return this;
    }

    public ComicDirectoryAdapter setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Example: chapters numbered 1 to 10 sit at indices 0 to 9 and readPosition is 1.
     * setReadPosition(5) matches index 4 and calls notifyCurrentIndex(4), and readPosition becomes
     * 5. A number that matches no chapter changes nothing.
     */
    public ComicDirectoryAdapter setReadPosition(int readPosition) {
        if (readPosition != this.readPosition) {
            for (int i = 0; i < getData().size(); i++) {
                if (getData().get(i).getNumberInt() == readPosition) {
                    notifyCurrentIndex(i);
                    break;
                }
            }
        }
        return this;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookChapterBean item) {
        TextView textView = (TextView) helper.getView(R.id.tv_chapter);
        boolean checked = helper.getAdapterPosition()==currentIndex;
        textView.setText(item.getTitle());
        textView.setTextColor(checked?Color.parseColor("#DC5748"):Color.WHITE);
        View view = helper.getView(R.id.iv_isfree);
        view.setVisibility(item.isCanRead()?View.INVISIBLE:View.VISIBLE);
        View viewLine = helper.getView(R.id.bottom_line);
        // The divider is hidden with GONE only on the last row of the data list.
        viewLine.setVisibility(helper.getAdapterPosition()==getData().size()-1?View.GONE:View.VISIBLE);
    }

    public interface Listener {
        void lockPart(String number);
    }
}
