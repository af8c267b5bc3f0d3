/*
 * Declares a single view callback that asks the view to refresh its data.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IView;

/**
 * 刷新界面
 */
public interface RefreshView extends IView {

    void refreshData();

}
