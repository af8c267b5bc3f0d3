/*
 * Static builders for a TradingRecordBean list and for an adapter over it.
 */
package com.prinelio.friendread.di.provider;

import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.bean.TradingRecordBean;
import com.prinelio.friendread.mvp.ui.adapter.TradingRecordAdapter;

import java.util.ArrayList;

public abstract class TradingRecordModule {
    @ActivityScope
    static ArrayList<TradingRecordBean> provideTradingRecordList(){
        return new ArrayList<>();
    }
    @ActivityScope
    static TradingRecordAdapter provideTradingRecordAdapter(ArrayList<TradingRecordBean> list){
        return new TradingRecordAdapter(list);
    }
}
