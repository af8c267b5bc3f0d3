/*
 * View contract that shows user info and reacts to logout.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.UserInfoBean;

public interface UserView extends IView {

    void showUserInfo(UserInfoBean bean);

    void onLogout();

}
