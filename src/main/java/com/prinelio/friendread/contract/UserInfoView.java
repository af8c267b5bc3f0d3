/*
 * Declares a single view callback that displays a user's info.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.UserInfoBean;

public interface UserInfoView extends IView {

    void showUserInfo(UserInfoBean user);

}
