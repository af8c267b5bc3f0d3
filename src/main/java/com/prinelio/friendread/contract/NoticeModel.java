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

    Observable<BaseResponse> deleteNotice(int msgType);

    /**
     * Takes page size and page index for paging, plus the message type.
     */
    Observable<List<BaseNoticeMessageBean>> loadNotices(int pageSize, int pageIndex, int type);

    Observable<BaseResponse> markAllRead();

    /**
     * Marks one notice read, by id and type.
     */
    Observable<BaseResponse> markRead(String msgId, int msgType);

}
