/*
 * A link span that opens its URL through the app's web view route instead of the default handling,
 * drawn in blue with no underline.
 */
package com.prinelio.friendread.utils;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public class TSUrlSpan extends URLSpan {
    /**
     * Passed as the page title on click; it stays null unless setTitle is called first.
     */
    String title;

    public TSUrlSpan(String url) {
        super(url);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void onClick(@NonNull View widget) {
        ARouter.getInstance().build("/tingshuo/activity/webview").withString("url",getURL()).withString("title", title).navigation();

    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(Color.BLUE);
        ds.setUnderlineText(false);
    }
}
