/*
 * Binds the award and weekday labels of a week sign-in row to its holder by id. unbind nulls both
 * fields and clears target.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qigou.reader.R;

public class WeekSignDayAdapater$ViewHolder_ViewBinding implements Unbinder {
    private WeekSignDayAdapater.ViewHolder target;

    @UiThread
    public WeekSignDayAdapater$ViewHolder_ViewBinding(WeekSignDayAdapater.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row or the view there is not a
        // TextView.
        target.tvAward = Utils.findRequiredViewAsType(source, R.id.tv_award, "field 'tvAward'", TextView.class);
        target.tvWeekName = Utils.findRequiredViewAsType(source, R.id.tv_week_name, "field 'tvWeekName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeekSignDayAdapater.ViewHolder target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAward = null;
        target.tvWeekName = null;
    }
}
