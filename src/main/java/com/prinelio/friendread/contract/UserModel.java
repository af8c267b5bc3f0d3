/*
 * Declares the model contract for user accounts: login, loading and updating user info, and
 * binding an account by key and value.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IModel;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.UserInfoBean;

import io.reactivex.Observable;

import java.util.Map;

public interface UserModel extends IModel {

    Observable<BaseResponse<UserInfoBean>> login(String username,String password);

    Observable<BaseResponse<UserInfoBean>> loadUserInfo(Map<String,String> map);

    Observable<BaseResponse> bindAccount(String key,String value);

    /**
     * Every field is passed as a String, including sex and userId.
     */
    Observable<BaseResponse<UserInfoBean>> updateUserInfo(String name, String email, String mobile, String sex, String userId);

}
