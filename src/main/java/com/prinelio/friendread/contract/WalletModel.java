/*
 * Declares the model contract for the wallet: wallet info, goods, WeChat info, a withdraw
 * submission built from a String map, and paged records by type.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IModel;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.WalletInfoBean;
import com.prinelio.friendread.bean.WeChatInfoBean;
import com.prinelio.friendread.bean.response.GoodsResponse;

import io.reactivex.Observable;

import java.util.Map;

public interface WalletModel extends IModel {

    Observable<WalletInfoBean> loadWalletInfo();

    Observable<GoodsResponse> loadGoods();

    Observable<WeChatInfoBean> loadWeChatInfo();

    Observable<BaseResponse> submitWithdraw(Map<String,String> params);

    /**
     * Returns a plain BaseResponse, not a typed list like WithdrawRecordModel.loadWithdrawRecords.
     */
    Observable<BaseResponse> loadWalletRecords(int type,int page);
}
