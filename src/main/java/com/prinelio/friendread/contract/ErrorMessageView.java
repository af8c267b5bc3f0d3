/*
 * Declares a single view callback that displays an error message string.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IView;

/**
 * 描述:错误信息界面
 */
public interface ErrorMessageView extends IView {

    void showErrorMessage(String message);

}
