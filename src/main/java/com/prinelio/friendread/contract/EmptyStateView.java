/*
 * Declares a single view callback that shows an empty state.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IView;

/**
 * 描述:空状态
 */

public interface EmptyStateView extends IView {

    void showEmptyState();

}
