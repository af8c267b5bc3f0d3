/*
 * Model contract that loads account info and requests a logout, each returned as an RxJava
 * Observable.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IModel;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.UserInfoBean;

import io.reactivex.Observable;

public interface AccountModel2 extends IModel {

    Observable<BaseResponse<UserInfoBean>> loadAccountInfo();

    /**
     * The response has no typed payload.
     */
    Observable<BaseResponse> requestLogout();

}
