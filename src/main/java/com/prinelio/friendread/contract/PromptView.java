package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IView;

/**
 * 描述:提示信息
 */
public interface PromptView extends IView {

    void showMessage4(String message);

    /**
     * Takes a resource id rather than a text string.
     */
    void showMessageRes(int res);

}
