/*
 * Static builders for a BaseNoticeMessageBean list and for the adapter built over it.
 */
package com.prinelio.friendread.di.provider;

import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.bean.BaseNoticeMessageBean;
import com.prinelio.friendread.mvp.ui.adapter.NoticeMessageAdapter;

import java.util.ArrayList;

public abstract class NoticeMessageModule {
    @ActivityScope
    static ArrayList<BaseNoticeMessageBean> provideNoticeMessageList(){
        return new ArrayList<>();
    }
    @ActivityScope
    static NoticeMessageAdapter provideNoticeMessageAdapter(ArrayList<BaseNoticeMessageBean> list){
        return new NoticeMessageAdapter(list);
    }
}
