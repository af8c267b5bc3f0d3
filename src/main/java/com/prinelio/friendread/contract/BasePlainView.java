/*
 * Marker view contract that declares nothing beyond what IView already provides.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IView;

public interface BasePlainView extends IView {

}
