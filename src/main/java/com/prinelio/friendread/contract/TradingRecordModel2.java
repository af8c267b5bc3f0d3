/*
 * Declares the model contract that loads one page of trading records selected by an int type.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IModel;
import com.prinelio.friendread.bean.TradingRecordBean;

import io.reactivex.Observable;

import java.util.List;

public interface TradingRecordModel2 extends IModel {

    Observable<List<TradingRecordBean>> loadTradingRecords(int type, int page);

}
