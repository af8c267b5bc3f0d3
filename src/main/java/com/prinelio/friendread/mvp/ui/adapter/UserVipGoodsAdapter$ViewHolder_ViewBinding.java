/*
 * Binds the title, description, price and background views of a VIP goods row to its holder. The
 * constructor looks up each view by id and casts it, and unbind nulls all four fields and clears
 * target.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qigou.reader.R;

public class UserVipGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private UserVipGoodsAdapter.ViewHolder target;

    @UiThread
    public UserVipGoodsAdapter$ViewHolder_ViewBinding(UserVipGoodsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.goodTitle = Utils.findRequiredViewAsType(source, R.id.good_title, "field 'goodTitle'", TextView.class);
        target.goodDec = Utils.findRequiredViewAsType(source, R.id.good_dec, "field 'goodDec'", TextView.class);
        target.goodPrice = Utils.findRequiredViewAsType(source, R.id.good_price, "field 'goodPrice'", TextView.class);
        // The background is looked up as a LinearLayout because the holder toggles its activated
        // state to mark the selected item.
        target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserVipGoodsAdapter.ViewHolder target = this.target;
        // The first call nulls target, so unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodTitle = null;
        target.goodDec = null;
        target.goodPrice = null;
        target.layoutBg = null;
    }
}
