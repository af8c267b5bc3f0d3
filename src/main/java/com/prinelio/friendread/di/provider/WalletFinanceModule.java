/*
 * Static builders for a WalletFinanceBean list and for the XiQuOrderAdapter built over it.
 */
package com.prinelio.friendread.di.provider;

import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.bean.WalletFinanceBean;
import com.prinelio.friendread.mvp.ui.adapter.XiQuOrderAdapter;

import java.util.ArrayList;

public abstract class WalletFinanceModule {
    @ActivityScope
    static ArrayList<WalletFinanceBean> provideWalletFinanceList(){
        return new ArrayList<>();
    }
    @ActivityScope
    static XiQuOrderAdapter provideXiQuOrderAdapter(ArrayList<WalletFinanceBean> list){
        return new XiQuOrderAdapter(list);
    }
}
