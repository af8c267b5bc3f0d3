package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IView;

/**
 * 描述:占位
 */

public interface PlaceholderView extends IView {


}
