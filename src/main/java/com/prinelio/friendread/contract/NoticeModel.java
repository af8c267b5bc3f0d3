package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IModel;
import com.prinelio.friendread.bean.BaseNoticeMessageBean;
import com.prinelio.friendread.bean.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * Model contract for notices: load, delete and mark read.
 */
public interface NoticeModel extends IModel {

    Observable<BaseResponse> deleteNotice(int bookId);

    /**
     * Takes start and count for paging, plus currentCount.
     */
    Observable<List<BaseNoticeMessageBean>> loadNotices(int start, int count, int currentCount);

    Observable<BaseResponse> markAllRead();

    /**
     * Marks one notice read, scoped by a scene type string.
     */
    Observable<BaseResponse> markRead(String sceneType, int bookId);

}
