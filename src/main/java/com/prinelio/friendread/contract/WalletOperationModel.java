/*
 * Declares a model contract that loads the wallet balance and runs a wallet check that returns a
 * BaseResponse.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IModel;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.WalletInfoBean;

import io.reactivex.Observable;

public interface WalletOperationModel extends IModel {

    Observable<WalletInfoBean> loadWalletBalance();

    Observable<BaseResponse> checkWallet();

}
