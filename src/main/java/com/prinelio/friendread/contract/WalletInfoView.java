/*
 * Declares view callbacks that show wallet info and signal either that loading finished or that
 * the wallet was updated.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.WalletInfoBean;

public interface WalletInfoView extends IView {

    void onLoadFinished();

    void onWalletUpdated();

    void showWalletInfo(WalletInfoBean bean);

}
