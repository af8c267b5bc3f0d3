/*
 * Model contract that loads wallet info and a range of finance records by start offset and count.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IModel;
import com.prinelio.friendread.bean.WalletFinanceBean;
import com.prinelio.friendread.bean.WalletInfoBean;

import io.reactivex.Observable;

import java.util.List;

public interface WalletModel2 extends IModel {

    Observable<WalletInfoBean> loadWalletInfo();

    Observable<List<WalletFinanceBean>> loadWalletFinance(int start, int count);

}
