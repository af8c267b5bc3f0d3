/*
 * A settings-style row that inflates its own layout into this LinearLayout and shows a title, a
 * content text, an optional left icon, a right arrow, a toggle and a divider. The constructor
 * reads XML attributes into fields and calls updateViews once to push them onto the child views.
 * After that, the public setters write straight to the child views.
 */
package com.prinelio.friendread.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.qigou.reader.R;

public class LineControllerView extends LinearLayout {

    private Drawable leftIcon;
    private String title;
    private String content;
    private boolean lineVisible;
    private boolean canNav;
    private boolean switchVisible;

    public LineControllerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come first, because updateViews and every setter look up child views by
        // id inside this inflated layout.
        LayoutInflater.from(context).inflate(R.layout.view_line_text, this);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LineControllerView, 0, 0);
        try {
            // Attributes are read by index into the LineControllerView styleable. The divider
            // defaults to shown and the arrow and toggle to hidden, while a missing title, content
            // or icon comes back as null.
            this.title = array.getString(4);
            this.content = array.getString(1);
            this.lineVisible = array.getBoolean(5, true);
            this.canNav = array.getBoolean(0, false);
            this.switchVisible = array.getBoolean(2, false);
            this.leftIcon = array.getDrawable(3);
            updateViews();
        } finally {
            // Recycling in finally releases the TypedArray even if updateViews throws.
            array.recycle();
        }
    }


    private void updateViews() {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        ((ImageView) findViewById(R.id.rightArrow)).setVisibility(canNav ? VISIBLE : GONE);
        ((ToggleButton) findViewById(R.id.tb_btn)).setVisibility(switchVisible ? VISIBLE : GONE);
        findViewById(R.id.view_line).setVisibility(lineVisible ? VISIBLE : GONE);
        setLeftIcon(leftIcon);
    }

    public void setCanNav(boolean canNav) {
        this.canNav = canNav;
        ((ImageView) findViewById(R.id.rightArrow)).setVisibility(canNav ? VISIBLE : GONE);
    }

    public void setCheckListener(CompoundButton.OnCheckedChangeListener listener) {
        ((ToggleButton) findViewById(R.id.tb_btn)).setOnCheckedChangeListener(listener);
    }

    public void setContent(String content) {
        this.content = content;
        ((TextView) findViewById(R.id.tv_content)).setText(content);
    }

    /**
     * A null icon clears all compound drawables of the title. A non-null icon must be a
     * BitmapDrawable, because its bitmap size supplies the bounds that setCompoundDrawables needs;
     * for example, a 48x48 bitmap gives bounds 0,0,48,48.
     */
    public void setLeftIcon(Drawable mLeftIcon) {
        TextView tvLabel = findViewById(R.id.tv_title);
        if (mLeftIcon == null) {
            tvLabel.setCompoundDrawables(null, null, null, null);
        } else {
            Bitmap bitmap = ((BitmapDrawable) mLeftIcon).getBitmap();
            mLeftIcon.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            tvLabel.setCompoundDrawables(mLeftIcon, null, null, null);
        }
    }

    /**
     * ToggleButton.setChecked notifies the listener given to setCheckListener when the state
     * actually changes, so set the initial state before attaching a listener to avoid a callback.
     */
    public void setSwitch(boolean checked) {
        ((ToggleButton) findViewById(R.id.tb_btn)).setChecked(checked);
    }

    /**
     * The red dot takes the content text's left compound slot as a square dp_10 on each side.
     * Hiding it clears all four compound drawables of that text.
     */
    public void setRedDotVisible(boolean visible) {
        TextView tv = findViewById(R.id.tv_content);
        if (!visible) {
            tv.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable unread = getContext().getResources().getDrawable(R.drawable.shape_message_unread_bg);
            int px10 = (int) getResources().getDimension(R.dimen.dp_10);
            unread.setBounds(0, 0, px10, px10);
            tv.setCompoundDrawables(unread, null, null, null);
        }
    }

    /**
     * Reads the displayed text rather than the content field, so it reflects whatever the content
     * TextView currently shows.
     */
    public String getContent() {
        return ((TextView) findViewById(R.id.tv_content)).getText().toString();
    }
}
