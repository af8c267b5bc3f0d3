/*
 * Lists purchasable goods and places orders through OrderApi for an activity-scoped screen. Each
 * method chooses between two endpoints using an int code, and the two methods use different codes.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.VipGoodsBean;
import com.prinelio.friendread.api.OrderApi;
import com.prinelio.friendread.contract.VipGoodsModel;

import io.reactivex.Observable;

import java.util.List;

@ActivityScope
public class UserVipModel extends BaseModel implements VipGoodsModel {
    Gson gson;
    Application application;

    public UserVipModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<VipGoodsBean>> loadVipGoods(int type) {
        // Only type 1 selects the ads goods; any other value, such as 0 or 2, falls through to the
        // book-coin goods. In both cases only data is emitted.
        return type == 1 ? mRepositoryManager.obtainRetrofitService(OrderApi.class)
                .loadAdsGoods().map(response -> response.data)

                : mRepositoryManager.obtainRetrofitService(OrderApi.class)
                .loadBookCoinGoods().map(response -> response.data);

    }

    @Override
    public Observable<BaseResponse<Object>> submitVipPurchase(String goodsId, int price, int payType) {
        // Only payType 2 creates a book-coin order; any other value, such as 1, creates an ads
        // order. Neither response is unwrapped.
        if (payType == 2) {
            return mRepositoryManager.obtainRetrofitService(OrderApi.class)
                    .createBookCoinOrder(goodsId, price);

        }
        return mRepositoryManager.obtainRetrofitService(OrderApi.class)
                .createAdsOrder(goodsId, price);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
