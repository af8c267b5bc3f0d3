// Stand-in for MVPArms (me.jessyan:arms 2.5.x, not served): the view contract every screen implements.
package com.jess.arms.mvp;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.jess.arms.utils.ArmsUtils;

/**
 * What a presenter may ask of its view. Only {@link #showMessage} must be implemented; the rest
 * have working defaults.
 */
public interface IView {

    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showMessage(@NonNull String message);

    /**
     * Starts the activity from the current foreground activity (see {@link ArmsUtils#startActivity}).
     */
    default void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    default void killMyself() {
    }
}
