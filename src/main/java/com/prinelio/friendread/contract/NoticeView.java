/*
 * View contract for the notice list: it shows loaded notices, removes one by position, reports an
 * action's result and ends refreshing.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.BaseNoticeMessageBean;
import com.prinelio.friendread.bean.BaseResponse;

import java.util.List;

public interface NoticeView extends IView {

    void showNotices(List<BaseNoticeMessageBean> beans);

    void removeNotice(int position);

    void showResult(BaseResponse bean);

    void finishRefresh();

}
