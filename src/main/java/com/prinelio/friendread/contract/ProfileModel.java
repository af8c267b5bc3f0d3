package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IModel;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.UserInfoBean;

import io.reactivex.Observable;

/**
 * Model contract for loading one user's profile by device id.
 */
public interface ProfileModel extends IModel {

    Observable<BaseResponse<UserInfoBean>> loadUserProfile(String deviceId);

}
