/*
 * View contract that shows wallet info, a list of finance records, or a wallet error state.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.WalletFinanceBean;
import com.prinelio.friendread.bean.WalletInfoBean;

import java.util.List;

public interface WalletView2 extends IView {

    void showWalletInfo(WalletInfoBean bean);

    void showWalletFinance(List<WalletFinanceBean> beans);

    void showWalletError();

}
