/*
 * Declares the model contract that loads one page of withdraw records with an int sort.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IModel;
import com.prinelio.friendread.bean.WithdrawRecordBean;

import io.reactivex.Observable;

import java.util.List;

public interface WithdrawRecordModel extends IModel {

    Observable<List<WithdrawRecordBean>> loadWithdrawRecords(int page, int sort);

}
