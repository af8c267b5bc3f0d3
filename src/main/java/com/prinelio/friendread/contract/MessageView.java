package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IView;

/***
 * 错误信息
 */
public interface MessageView extends IView {

    /**
     * Shows a plain message to the user.
     */
    void showMessage2(String message);

    void showError(String message);
}
