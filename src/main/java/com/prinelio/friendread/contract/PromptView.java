package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IView;

/**
 * 描述:提示信息
 */
public interface PromptView extends IView {

    void showPath(String path);

    /**
     * Scrolls the list by this many pixels.
     */
    void scrollListBy(int distance);

}
