/*
 * Keeps the like count in a field and the liked state in the view's selected flag, and the text
 * colour follows that flag.
 */
package com.prinelio.friendread.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.qigou.reader.R;

/**
 * Like counter of a comment: shows the number of likes, in the accent colour once the current
 * user has liked it.
 */
public class LikeView extends TextView {

    private int likeCount;

    public LikeView(Context context) {
        this(context, null);
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // Starts unliked, in grey.
        setHasLike(false);
    }

    public void setLikeCount(int count) {
        likeCount = count;
        setText(String.valueOf(count));
    }

    /**
     * A tap flips the like at once (count one up or down) and then tells the listener, which sends
     * it; the listener gets this view's id.
     */
    public void setOnLikeListeners(OnLikeListener listener) {
        setOnClickListener(v -> {
            // The selected flag is the like state, so a tap toggles it: a liked comment with 5
            // likes drops to 4 and turns grey. The view changes before the listener runs, and the
            // listener must be non-null, or the tap throws.
            boolean like = !isSelected();
            setHasLike(like);
            setLikeCount(likeCount + (like ? 1 : -1));
            listener.onLike(getId());
        });
    }

    /** Told of each tap, with the view's id. */
    public interface OnLikeListener {
        void onLike(int id);
    }

    public void setHasLike(boolean hasLike) {
        setSelected(hasLike);
        // The red resource when liked, grey #999999 otherwise.
        setTextColor(hasLike ? getResources().getColor(R.color.red_dc5748) : Color.parseColor("#999999"));
    }
}
