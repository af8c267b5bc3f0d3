package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IView;

/***
 * 错误信息
 */
public interface MessageView extends IView {

    /**
     * Called after the account of the given platform type is unbound.
     */
    void onAccountUnbound(String type);

    void onAccountBound(String type);
}
