/*
 * Static builders for an empty VipGoodsBean list and for a UserVipGoodsAdapter wrapping such a
 * list.
 */
package com.prinelio.friendread.di.provider;

import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.bean.VipGoodsBean;
import com.prinelio.friendread.mvp.ui.adapter.UserVipGoodsAdapter;

import java.util.ArrayList;

public abstract class VipGoodsModule {
    @ActivityScope
    static ArrayList<VipGoodsBean> provideVipGoodsList(){
        return new ArrayList<>();
    }
    @ActivityScope
    static UserVipGoodsAdapter provideUserVipGoodsAdapter(ArrayList<VipGoodsBean> list){
        return new UserVipGoodsAdapter(list);
    }
}
