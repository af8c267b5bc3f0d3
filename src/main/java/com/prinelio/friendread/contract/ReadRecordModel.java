/*
 * Model contract for reading history: it loads a range of records by start offset and count, and
 * clears all records.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IModel;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookRecordBean;

import io.reactivex.Observable;

import java.util.List;

public interface ReadRecordModel extends IModel {

    Observable<List<BookRecordBean>> loadReadRecords(int start, int count);

    Observable<BaseResponse> clearReadRecords();

}
