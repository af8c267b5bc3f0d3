/*
 * View contract that shows a supplied ad View and refreshes the ad layout.
 */
package com.prinelio.friendread.contract;

import android.view.View;

import com.jess.arms.mvp.IView;

public interface AdLayoutView extends IView {

    void showAdLayout(View view);

    void refreshAdLayout();

}
