/*
 * Declares view callbacks that show a friend list and signal that loading finished.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.FriendBean;

import java.util.List;

public interface FriendView extends IView {

    void showFriends(List<FriendBean> friendList);

    void onLoadFinished();

}
