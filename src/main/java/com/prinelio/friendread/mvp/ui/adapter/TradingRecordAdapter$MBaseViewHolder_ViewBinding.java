/*
 * Binds the four text views of a trading-record row to its holder. The constructor looks up each
 * view by id, and findRequiredViewAsType throws when a view is absent or has another type. unbind
 * nulls all four fields and clears target.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qigou.reader.R;

public class TradingRecordAdapter$MBaseViewHolder_ViewBinding implements Unbinder {
    private TradingRecordAdapter.MBaseViewHolder target;

    @UiThread
    public TradingRecordAdapter$MBaseViewHolder_ViewBinding(TradingRecordAdapter.MBaseViewHolder target, View source) {
        this.target = target;

        target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvGainCoin = Utils.findRequiredViewAsType(source, R.id.tv_gain_coin, "field 'tvGainCoin'", TextView.class);
        target.tvBookPartTitle = Utils.findRequiredViewAsType(source, R.id.tv_book_part_title, "field 'tvBookPartTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TradingRecordAdapter.MBaseViewHolder target = this.target;
        // target is cleared before the fields, so any later unbind call throws here instead of
        // running a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBookName = null;
        target.tvTime = null;
        target.tvGainCoin = null;
        target.tvBookPartTitle = null;
    }
}
