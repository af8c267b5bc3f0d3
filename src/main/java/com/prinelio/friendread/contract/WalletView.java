/*
 * Declares view callbacks for the wallet screen. showWalletInfo, showGoods and showWeChatInfo take
 * the types that WalletModel's loads return. The remaining callbacks show a withdraw record, reset
 * the withdraw form and signal that the withdraw finished.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.WalletInfoBean;
import com.prinelio.friendread.bean.WeChatInfoBean;
import com.prinelio.friendread.bean.WithdrawRecordBean;
import com.prinelio.friendread.bean.response.GoodsResponse;

public interface WalletView extends IView {

    void showWalletInfo(WalletInfoBean bean);

    void showGoods(GoodsResponse response);

    void showWeChatInfo(WeChatInfoBean bean);

    void showWithdrawRecord(WithdrawRecordBean recordBean);

    void resetWithdraw();

    void onWithdrawFinish();

}
