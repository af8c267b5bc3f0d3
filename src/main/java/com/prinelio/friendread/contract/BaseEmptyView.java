/*
 * Marker view contract that adds no methods to the framework's IView.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IView;

public interface BaseEmptyView  extends IView {

}
