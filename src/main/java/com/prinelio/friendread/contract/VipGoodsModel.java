/*
 * Declares the model contract for VIP goods: loading the goods for a level and submitting a
 * purchase with a merchant order id, an id and a goods id.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IModel;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.VipGoodsBean;

import io.reactivex.Observable;

import java.util.List;

public interface VipGoodsModel extends IModel {

    Observable<List<VipGoodsBean>> loadVipGoods(int level);

    Observable<BaseResponse<Object>> submitVipPurchase(String merchantOrderId, int id, int goodsId);

}
