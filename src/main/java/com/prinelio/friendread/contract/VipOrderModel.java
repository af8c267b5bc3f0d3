/*
 * Declares a model contract that creates a VIP order for one goods id.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IModel;
import com.prinelio.friendread.bean.BaseResponse;

import io.reactivex.Observable;

public interface VipOrderModel extends IModel {

    Observable<BaseResponse> createVipOrder(int goodsId);

}
