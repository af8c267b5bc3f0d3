/*
 * Declares view callbacks that show a page of trading records and signal that loading finished.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.TradingRecordBean;

import java.util.List;

public interface TradingRecordView extends IView {

    void showTradingRecords(List<TradingRecordBean> records);

    void onLoadFinished();
}
