package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IModel;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.ConfigBean;
import com.prinelio.friendread.bean.UserInfoBean;

import io.reactivex.Observable;

/**
 * Model contract for user info, app config and unread message counts, each as an Observable.
 */
public interface UserConfigModel extends IModel {

    Observable<UserInfoBean> loadUserInfo();

    Observable<ConfigBean> loadConfig();

    Observable<BaseResponse> loadUnreadCounts();

}
