/*
 * Declares a single view callback that signals that a status changed.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IView;

public interface StatusView extends IView {

    void onStatusChanged();

}
