/*
 * Binds the two views of a small-banner ad row to its holder. The constructor looks up the image
 * view and the ad-flag label by id and casts each one. unbind nulls both fields so the holder no
 * longer references them.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qigou.reader.R;

public class SmallBanerAdAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SmallBanerAdAdapter.ViewHolder target;

    @UiThread
    public SmallBanerAdAdapter$ViewHolder_ViewBinding(SmallBanerAdAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", AppCompatImageView.class);
        target.tvAdFlag = Utils.findRequiredViewAsType(source, R.id.tv_ad_flag, "field 'tvAdFlag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SmallBanerAdAdapter.ViewHolder target = this.target;
        // target is already null after the first unbind, so a second unbind throws here; each
        // binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.tvAdFlag = null;
    }
}
