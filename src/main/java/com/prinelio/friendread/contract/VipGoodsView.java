/*
 * Declares view callbacks that show VIP goods, show whether the user is a VIP and refresh the VIP
 * state.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.VipGoodsBean;

import java.util.List;

public interface VipGoodsView extends IView {

    void showVipGoods(List<VipGoodsBean> list);

    void showVipState(boolean isVip);

    void onVipRefresh();

}
